/*
 * Checks that every layout the generated binder mapper lists inflates through DataBindingUtil into
 * the same binding class the mapper builds for it, and that each View-typed field of that binding
 * holds a view of its declared type. It walks R.layout by reflection and keeps only layouts whose
 * mapper key resolves back to the same id. Each kept layout is inflated twice: once plainly so the
 * mapper can name the expected class, and once through DataBindingUtil for the binding under test.
 */
package ch.telvoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import ch.telvoro.casacheck.R;

/** Every layout the binding mapper lists inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithTypedSlots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The AppTheme wrapper lets theme attributes the layouts refer to resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // A <fragment> element needs a hosting activity; it is no binding slot, so a frame stands in.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return "fragment".equals(name) ? new FrameLayout(context, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // The parent-less variant delegates, so both inflation paths swap fragment tags
                // the same way.
                return onCreateView(null, name, context, attrs);
            }
        });
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> layouts = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            // The mapper's key for a layout is "layout/<name>_0"; any result other than this
            // layout's own id means the mapper does not list it, so it is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            layouts.add(name);
            // The class the mapper names for the layout, from a plain inflation of it.
            View plain = inflater.inflate(id, new FrameLayout(app), false);
            // A null component is enough here, because only the class of the returned binding is
            // used as the expected type.
            Class<?> expected = mapper.getDataBinder(null, plain, id).getClass();

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(app), false);
            assertNotNull(name, binding);
            assertEquals(name, expected, binding.getClass());
            // Walks up from the concrete binding class to ViewDataBinding, so slots declared in
            // superclasses, such as a generated base binding, are checked as well.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field slot : c.getDeclaredFields()) {
                    // Only instance fields of a View type count as slots; static fields and fields
                    // of other types are skipped.
                    if (Modifier.isStatic(slot.getModifiers()) || !View.class.isAssignableFrom(slot.getType())) {
                        continue;
                    }
                    slot.setAccessible(true);
                    Object view = slot.get(binding);
                    // isInstance is false for null, so a slot left unbound fails here, and the
                    // message names the layout and the field.
                    assertTrue(name + "." + slot.getName(), slot.getType().isInstance(view));
                }
            }
        }
        // Pins the number of mapped layouts at 28, so a layout added to or dropped from the mapper
        // fails the test; the message lists the names that were seen.
        assertEquals(layouts.toString(), 28, layouts.size());
    }
}
