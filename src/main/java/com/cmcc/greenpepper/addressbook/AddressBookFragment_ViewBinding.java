/*
 * Built with the fragment and its root view, the constructor looks up the list and the header,
 * writes them into the fragment's package-visible fields and wires the header's click to
 * onSectionHeader(). unbind() undoes both and can run only once.
 */
package com.cmcc.greenpepper.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.fun.R;

/**
 * Binds the address book's list and its sticky section header, whose click opens the free contact
 * screen.
 */
public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own fields are cleared.
   */
  private View viewSectionHeader;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.section_header, "field 'mSectionHeader' and method 'onSectionHeader'");
    target.mSectionHeader = view;
    viewSectionHeader = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives right after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSectionHeader();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSectionHeader = null;

    // Removing the listener stops the header view from keeping the fragment reachable through the
    // anonymous class.
    viewSectionHeader.setOnClickListener(null);
    viewSectionHeader = null;
  }
}
