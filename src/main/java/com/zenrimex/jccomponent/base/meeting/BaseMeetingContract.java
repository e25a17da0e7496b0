package com.zenrimex.jccomponent.base.meeting;

/**
 * Contract between a meeting screen and its presenter.
 */
public interface BaseMeetingContract {

    interface View {
        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void start();

        void stop();
    }
}
