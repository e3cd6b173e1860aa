/*
 * Finds a layout's binding class by reflection from the root view's tag instead of from a
 * generated table. The tag "layout/<name>_<n>" gives the layout name, which getLayoutId looks up
 * in R.layout and getDataBinder turns into a class name.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import stem.zhushou.chaoxu.R;

/**
 * Maps a layout to its binding by the root's tag: "layout/activity_see_audio_0" binds with
 * flc.ast.databinding.ActivitySeeAudioBindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String PREFIX = "layout/";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Views with no string tag, or a tag without the prefix, get no binding.
        if (!(tag instanceof String) || !((String) tag).startsWith(PREFIX)) return null;
        // Keeps the text between the prefix and the last underscore, so "layout/activity_home_0"
        // yields "activity_home".
        String name = ((String) tag).substring(PREFIX.length(), ((String) tag).lastIndexOf('_'));
        StringBuilder cls = new StringBuilder("flc.ast.databinding.");
        for (String part : name.split("_")) {
            // Capitalizes each underscore-separated part, so "activity_home" becomes
            // "ActivityHome".
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(cls.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // A tag whose class or (DataBindingComponent, View) constructor is not found fails
            // loudly instead of returning null.
            throw new IllegalArgumentException("No binding for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith(PREFIX)) return 0;
        String name = tag.substring(PREFIX.length(), tag.lastIndexOf('_'));
        try {
            // Reads the static int field of R.layout named after the layout, for example
            // R.layout.activity_home.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            // Zero means the tag names no known layout.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
