/*
 * Presenter lifecycle contract; setView binds the view type it drives.
 */
package com.zenrimex.common;

public interface BasePresenter<T extends BaseView> {
    void pause();

    void resume();

    void destroy();

    void setView(T view);
}
