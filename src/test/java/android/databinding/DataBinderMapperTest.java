/*
 * Robolectric test that checks the generated data-binding mapper against the layout resources. For
 * every field of R.layout it asks the mapper for the tag layout/<name>_0 and inflates each layout
 * that maps to a nonzero id. It then checks that the binding class is named after the layout.
 * Failures are collected rather than thrown, so one run reports every broken layout, then asserted
 * together with the count of mapped layouts.
 */
package android.databinding;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evdatia.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /** Every layout the mapper knows by its tag inflates through DataBindingUtil into its own binding class. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapper mapper = new DataBinderMapper();
        StringBuilder faults = new StringBuilder();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The mapper answers 0 for tags it has no binding for, so those layouts are skipped.
            int id = mapper.getLayoutId("layout/" + name + "_0");
            if (id == 0) {
                continue;
            }
            mapped++;
            StringBuilder type = new StringBuilder();
            // Turns the layout name into the expected class name: activity_main gives
            // ActivityMain, and Binding is appended at the check.
            for (String part : name.split("_")) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                assertEquals(type + "Binding", binding.getClass().getSimpleName());
            } catch (Throwable e) {
                faults.append(name).append(": ").append(e).append('\n');
            }
        }
        assertEquals("", faults.toString());
        // Pins how many layouts have bindings, so adding or dropping one must update this number.
        assertEquals(92, mapped);
    }
}
