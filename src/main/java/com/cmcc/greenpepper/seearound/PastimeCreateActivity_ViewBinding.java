/*
 * Binds PastimeCreateActivity's layout views to its fields, connects click handlers to its
 * methods, and undoes both in unbind. The constructor looks up every id under the source view, and
 * a missing id or a view of the wrong type makes Butter Knife's Utils throw at bind time, using
 * the quoted description in the message. Each view that gets a click listener is also kept in a
 * private field of this binding, so unbind can detach it later. The target field is the state
 * shared by both methods: it is set by the constructor and cleared by the first unbind, and a
 * second unbind throws.
 */
package com.cmcc.greenpepper.seearound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

public class PastimeCreateActivity_ViewBinding implements Unbinder {
/**
 * Stays non-null from construction until unbind, which treats null as the bindings having already
 * been cleared.
 */
private PastimeCreateActivity target;

/**
 * These thirteen fields hold the click-wired views. They are kept so unbind can remove the
 * listeners. For the layouts that have no target field (name through need-enter), these fields are
 * the only references.
 */
private View activeImgView;
private View canJoinCountLayoutView;
private View cutTimeLayoutView;
private View nameLayoutView;
private View typeLayoutView;
private View cityLayoutView;
private View placeLayoutView;
private View contactLayoutView;
private View sponsorLayoutView;
private View startTimeLayoutView;
private View endTimeLayoutView;
private View canJoinLayoutView;
private View needEnterLayoutView;

/**
 * Binds against the window's decor view, so the activity's content must already be in the window;
 * otherwise every required lookup below throws.
 */
@UiThread
public PastimeCreateActivity_ViewBinding(PastimeCreateActivity target) {
    this(target, target.getWindow().getDecorView());
}

@UiThread
public PastimeCreateActivity_ViewBinding(final PastimeCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. castView then fails if the view is not an
    // ImageView, and the string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.active_img, "field 'mActiveImg' and method 'onImgClick'");
    target.mActiveImg = Utils.castView(view, R.id.active_img, "field 'mActiveImg'", ImageView.class);
    activeImgView = view;
    // DebouncingOnClickListener ignores a click while an earlier debounced click is still waiting
    // for its re-enable post to run on the main thread. Two quick taps on any of these views
    // therefore reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onImgClick(p0);
        }
    });
    // These text views are bound to fields only and get no listener, so unbind just nulls the
    // fields. findRequiredViewAsType combines the lookup with the TextView cast.
    target.mActivityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'mActivityName'", TextView.class);
    target.mActivityType = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'mActivityType'", TextView.class);
    target.mActivityPlace = Utils.findRequiredViewAsType(source, R.id.activity_place, "field 'mActivityPlace'", TextView.class);
    target.mActivityCity = Utils.findRequiredViewAsType(source, R.id.activity_city, "field 'mActivityCity'", TextView.class);
    target.mActivitySponsor = Utils.findRequiredViewAsType(source, R.id.activity_sponsor, "field 'mActivitySponsor'", TextView.class);
    target.mActivityContactName = Utils.findRequiredViewAsType(source, R.id.activity_contact_name, "field 'mActivityContactName'", TextView.class);
    target.mActivityContactNumber = Utils.findRequiredViewAsType(source, R.id.activity_contact_number, "field 'mActivityContactNumber'", TextView.class);
    target.mActivityStartTime = Utils.findRequiredViewAsType(source, R.id.activity_start_time, "field 'mActivityStartTime'", TextView.class);
    target.mActivityEndTime = Utils.findRequiredViewAsType(source, R.id.activity_end_time, "field 'mActivityEndTime'", TextView.class);
    target.mActivityCutTime = Utils.findRequiredViewAsType(source, R.id.activity_cut_time, "field 'mActivityCutTime'", TextView.class);
    target.mActivityWhoCanJoin = Utils.findRequiredViewAsType(source, R.id.activity_can_join, "field 'mActivityWhoCanJoin'", TextView.class);
    target.mActivityNeedEnter = Utils.findRequiredViewAsType(source, R.id.activity_need_enter, "field 'mActivityNeedEnter'", TextView.class);
    target.mActivityJoinCount = Utils.findRequiredViewAsType(source, R.id.activity_can_join_count, "field 'mActivityJoinCount'", TextView.class);
    // This layout is both stored in a target field and wired to a handler, so it appears in both
    // parts of unbind.
    view = Utils.findRequiredView(source, R.id.layout_can_join_count, "field 'mCanJoinLayout' and method 'onJoinCountLayoutClick'");
    target.mCanJoinLayout = Utils.castView(view, R.id.layout_can_join_count, "field 'mCanJoinLayout'", RelativeLayout.class);
    canJoinCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onJoinCountLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_cut_time, "field 'mCutTimeLayout' and method 'onCutLayoutClick'");
    target.mCutTimeLayout = Utils.castView(view, R.id.layout_cut_time, "field 'mCutTimeLayout'", RelativeLayout.class);
    cutTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onCutLayoutClick(p0);
        }
    });
    // activity_detail must be an EditText, unlike the TextViews above, and a layout that changes
    // its type fails the cast at bind time.
    target.mActivityDetail = Utils.findRequiredViewAsType(source, R.id.activity_detail, "field 'mActivityDetail'", EditText.class);
    // From here on the layouts are wired only for clicks. Their descriptions name just the handler
    // method, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onNameLayoutClick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onNameLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_type, "method 'onTypeLayoutClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onTypeLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_city, "method 'onCityLayoutClick'");
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onCityLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_place, "method 'onPlaceLayoutClick'");
    placeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onPlaceLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact, "method 'onContactLayoutClick'");
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onContactLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_sponsor, "method 'onSponsorLayoutClick'");
    sponsorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onSponsorLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onStartLayoutClick'");
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onStartLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onEndLayoutClick'");
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onEndLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_can_join, "method 'onCanJoinLayoutClick'");
    canJoinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onCanJoinLayoutClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.layout_need_enter, "method 'onNeedEnterLayoutClick'");
    needEnterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onNeedEnterLayoutClick(p0);
        }
    });
}

@Override
@CallSuper
public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so any later
    // unbind call hits the IllegalStateException.
    PastimeCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; code that reads them after
    // unbind sees null.
    target.mActiveImg = null;
    target.mActivityName = null;
    target.mActivityType = null;
    target.mActivityPlace = null;
    target.mActivityCity = null;
    target.mActivitySponsor = null;
    target.mActivityContactName = null;
    target.mActivityContactNumber = null;
    target.mActivityStartTime = null;
    target.mActivityEndTime = null;
    target.mActivityCutTime = null;
    target.mActivityWhoCanJoin = null;
    target.mActivityNeedEnter = null;
    target.mActivityJoinCount = null;
    target.mCanJoinLayout = null;
    target.mCutTimeLayout = null;
    target.mActivityDetail = null;

    // Listeners are removed because every anonymous listener captures target, and each view field
    // is nulled so the binding holds no views. Every field is non-null here because a constructor
    // that completed assigned all thirteen.
    activeImgView.setOnClickListener(null);
    activeImgView = null;
    canJoinCountLayoutView.setOnClickListener(null);
    canJoinCountLayoutView = null;
    cutTimeLayoutView.setOnClickListener(null);
    cutTimeLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    placeLayoutView.setOnClickListener(null);
    placeLayoutView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    sponsorLayoutView.setOnClickListener(null);
    sponsorLayoutView = null;
    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    canJoinLayoutView.setOnClickListener(null);
    canJoinLayoutView = null;
    needEnterLayoutView.setOnClickListener(null);
    needEnterLayoutView = null;
}
}
