/*
 * Binds the text_title_with_alpha layout: a LinearLayout root with one TextView, tvSubTitleName,
 * found by ID tv_sub_title_name. Both inflate overloads end in bind, which returns a binding only
 * if that view exists under the root.
 */
package com.dordarex.whisperschina.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BindingFailures;
import com.dordarex.whisperschina.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextTitleWithAlphaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvSubTitleName;

  private TextTitleWithAlphaBinding(LinearLayout rootView,
      TextView tvSubTitleName) {
    this.rootView = rootView;
    this.tvSubTitleName = tvSubTitleName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TextTitleWithAlphaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextTitleWithAlphaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with parent's layout parameters but without attaching, then adds the root by hand
    // when asked, so bind sees the layout's own root. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.text_title_with_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextTitleWithAlphaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sub_title_name;
      TextView tvSubTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after tvSubTitleName is found.
      return new TextTitleWithAlphaBinding((LinearLayout) rootView, tvSubTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingFailures.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if BindingFailures.fail returns, and the caller then gets null.
    return null;
  }
}
