/*
 * Acts as this module's data-binding mapper, but its layout table is empty, so it creates no
 * bindings itself and both getDataBinder methods return null. Actual bindings come from the
 * mappers listed in collectDependencies. Tag-to-layout lookups read an empty map. BR-id-to-name
 * lookups read a table that holds only "_all" at id 0.
 */
package person.alex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * On an Android device, a layout file will have an int identifier assigned to it. This file maps
 * between these identifiers and the Java classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every id and the tag checks below never run.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array yields no binding.
        if ((views == null) || (views.length == 0)) {
            return null;
        }
        if (layoutIdMap.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIdMap.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.idMap.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for unknown ids, so only 0 resolves, to "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> idMap = new HashMap<String, Integer>(0);
    }
}
