/*
 * Checks each generated view-binding class against its layout under Robolectric, with one
 * parameterized run per class. Each run reaches the class's static inflate and bind methods by
 * reflection and reads its public instance View fields. One test inflates and requires the root
 * and every such field to be non-null. The other clears the id of the first non-root field and
 * requires bind to throw a NullPointerException that names that id's resource.
 */
package com.lornedex.scanpeep.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

/** Every class in databinding/ against its layout. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BindingsTest {

    /**
     * The "{0}" pattern labels each run with the first element of its row, which is the class's
     * simple name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        // Each row is {simple name, class}, in the same order as the two constructor parameters.
        return Arrays.stream(new Class<?>[]{ActivitySafeOperaBinding.class, ActivityScanResultBinding.class,
                ActivitySecondBinding.class, ActivitySettingBinding.class, ActivityVipPayBinding.class,
                ActivityWebviewBinding.class, BoottomLayoutBinding.class, CustomDialogBinding.class,
                DlgDislikeCustomBinding.class, FragmentInterceptRecordingBinding.class, FragmentMyBinding.class,
                FragmentRedFindBinding.class, FragmentSafeBinding.class, FragmentTipsBinding.class,
                PopupwindowBinding.class, SafePagerBinding.class, ScanListLayoutBinding.class,
                TitleBarBinding.class}).map(type -> new Object[]{type.getSimpleName(), type}).toList();
    }

    private final Class<?> type;

    /**
     * The name only labels the run, so just the class is kept.
     */
    public BindingsTest(String name, Class<?> type) {
        this.type = type;
    }

    private ViewBinding inflate() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Calls the static inflate(LayoutInflater) with a null receiver and the application's
        // inflater.
        return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
    }

    /** The public view fields, in the order bind looks them up. */
    private List<Field> viewFields() {
        // getFields returns public fields only; the filter drops static ones and keeps fields
        // whose type is View or a subclass.
        return Arrays.stream(type.getFields())
                .filter(field -> !Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType()))
                .toList();
    }

    @Test
    public void inflatingBindsEveryView() throws Exception {
        ViewBinding binding = inflate();
        assertNotNull(binding.getRoot());
        for (Field field : viewFields()) {
            assertNotNull(field.getName(), field.get(binding));
        }
    }

    @Test
    public void aTreeLackingAViewThrowsNamingTheFirstMissingId() throws Exception {
        ViewBinding binding = inflate();
        View root = binding.getRoot();
        View missing = null;
        for (Field field : viewFields()) {
            View view = (View) field.get(binding);
            // The root can itself be one of the fields, and it is skipped because bind receives it
            // as its argument instead of looking it up.
            if (view != root) {
                missing = view;
                break;
            }
        }
        // The resource name, in the form package:id/name, is read while the view still has its id,
        // because clearing the id below breaks that link.
        String name = root.getResources().getResourceName(missing.getId());
        missing.setId(View.NO_ID);
        Method bind = type.getMethod("bind", View.class);
        // Method.invoke wraps anything bind throws in InvocationTargetException, so the assertions
        // check its cause.
        InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> bind.invoke(null, root));
        assertEquals(NullPointerException.class, thrown.getCause().getClass());
        assertEquals("Missing required view with ID: " + name, thrown.getCause().getMessage());
    }
}
