/*
 * Exposes the bottom navigation view of its layout as one public final field, set once by the
 * constructor that a subclass calls after finding the view.
 */
package ch.telvoro.databinding;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;

public abstract class BottomNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;

    protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}
