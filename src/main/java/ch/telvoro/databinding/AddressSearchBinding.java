/*
 * Declares typed handles for an address search layout: a search field, a clear icon, the root
 * constraint layout, a results list and a header text. A subclass finds the views and passes them
 * to the constructor, which keeps these five as public final fields.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AddressSearchBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final ImageView clearIcon;
    public final ConstraintLayout rootLayout;
    public final RecyclerView resultsList;
    public final TextView headerText;

    /**
     * The back arrow, the second image view, the toolbar and view2 are accepted but not stored, so
     * they cannot be reached through this binding.
     */
    protected AddressSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText searchInput, ImageView backArrow, ImageView clearIcon,
            ImageView googleAttribution, ConstraintLayout rootLayout, RecyclerView resultsList,
            TextView headerText, Toolbar toolbar, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.rootLayout = rootLayout;
        this.resultsList = resultsList;
        this.headerText = headerText;
    }
}
