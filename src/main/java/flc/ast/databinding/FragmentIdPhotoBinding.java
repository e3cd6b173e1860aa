/*
 * Holds four views of a fragment layout as final fields: two RelativeLayouts, an ImageView and a
 * RecyclerView, each set once by the constructor. The field names differ from the layout ids: the
 * implementation feeds eventLayout from event1 and event5Layout from event5.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the ID photo page; the photo entry is the layout's ivPhotograph.
 */
public abstract class FragmentIdPhotoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout eventLayout;
    @NonNull
    public final RelativeLayout event5Layout;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final RecyclerView rvList;

    /**
     * Parameters come in slot order 1 to 4.
     */
    public FragmentIdPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout eventLayout
        , RelativeLayout event5Layout
        , ImageView photoImage
        , RecyclerView rvList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventLayout = eventLayout;
        this.event5Layout = event5Layout;
        this.photoImage = photoImage;
        this.rvList = rvList;
    }
}
