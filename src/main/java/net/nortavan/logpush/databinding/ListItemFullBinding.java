/*
 * Binds one list item view (a RelativeLayout root holding an image and two text views) to an Item,
 * a click handler, a row index, a visibility value and a background string. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. Clicks on the root go
 * through mCallback1 into _internalCallbackOnClick, which passes the current index to the current
 * handler. The static inflate and bind methods are the entry points that build an instance over a
 * layout view.
 */
package net.nortavan.logpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.nortavan.logpop.Item;
import net.nortavan.logpop.ListClickHandler;
import net.nortavan.logpush.R;

public class ListItemFullBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView listImage;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Item mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private ListClickHandler mHandler;
    @Nullable
    private int mVisibility;
    @Nullable
    private String mBackground;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks item, 0x2 index, 0x4 handler, 0x8 visibility, 0x10 background and 0x20 a full
     * refresh. Writes, and the read-and-clear in executeBindings, both happen under the instance
     * lock, so a setter running during a rebind is not lost.
     */
    private long mDirtyFlags = -1L;

    public ListItemFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the four tagged views of the layout into an array by binding index: 0 is the
        // root RelativeLayout, 1 the image, 2 the title and 3 the sub text view. Each tag is
        // cleared once the view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listImage = (ImageView) bindings[1];
        this.listImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with the full-refresh bit, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone matches every mask in executeBindings (0x21,
            // 0x28, 0x20, 0x30), so it forces a complete rebind whatever bits were set before.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone index or handler bit that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((Item) variable);
        }
        else if (3 == variableId) {
            setIndex((Integer) variable);
        }
        else if (2 == variableId) {
            setHandler((ListClickHandler) variable);
        }
        else if (6 == variableId) {
            setVisibility((Integer) variable);
        }
        else if (1 == variableId) {
            setBackground((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Views change only on the next executeBindings, where bit 0x1 makes label, sub text, both
     * colors and the image be re-read from this item.
     */
    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Item getItem() {
        return mItem;
    }
    /**
     * Index and handler drive no view. Their bits only make hasPendingBindings true, and the click
     * callback reads both fields directly.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    public void setHandler(@Nullable ListClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ListClickHandler getHandler() {
        return mHandler;
    }
    /**
     * Passed straight to View.setVisibility on both the image and the root, so it takes the View
     * visibility constants. Bit 0x8 selects the 0x28 block.
     */
    public void setVisibility(int Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public int getVisibility() {
        return mVisibility;
    }
    /**
     * Bit 0x10 selects the 0x30 block, which hands this string to DataBinder.setBackground for the
     * root.
     */
    public void setBackground(@Nullable String Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public String getBackground() {
        return mBackground;
    }

    /**
     * The super constructor is given 0 local field ids, so no observable fields are registered and
     * there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means changes made while this method
            // runs set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = mItem;
        int index = mIndex;
        java.lang.String itemImage = null;
        net.nortavan.logpop.DecoratedString itemSubText = null;
        net.nortavan.logpop.ListClickHandler handler = mHandler;
        net.nortavan.logpop.DecoratedString itemLabel = null;
        int visibility = mVisibility;
        java.lang.String subTextStr = null;
        net.nortavan.logpop.ColorWithAlpha itemSubTextColorWithAlpha = null;
        java.lang.String background = mBackground;
        java.lang.String labelStr = null;
        net.nortavan.logpop.ColorWithAlpha itemLabelColorWithAlpha = null;
        java.lang.String itemSubTextString = null;

        // Example: after only setVisibility the bits are 0x8, so this block and the 0x21 apply
        // block are skipped and only the 0x28 block runs. After only setItem (0x1), only the
        // item-derived views are touched.
        if ((dirtyFlags & 0x21L) != 0) {
            // A null item leaves image, label and sub text null, so the views below receive null
            // label text, empty sub text, null colors and a null image url.
            if (item != null) {
                // read item.image
                itemImage = item.image();
                // read item.subText
                itemSubText = item.subText();
                // read item.label
                itemLabel = item.label();
            }


            // A missing sub text becomes an empty string, while a missing label stays null; each
            // is passed to setText as it stands.
            if (itemSubText == null) {
                subTextStr = "";
            }
            else {
                // read item.subText.string
                itemSubTextString = itemSubText.string();
                // read item.subText.colorWithAlpha
                itemSubTextColorWithAlpha = itemSubText.colorWithAlpha();

                subTextStr = itemSubTextString;
            }
            if (itemLabel != null) {
                // read item.label.string
                labelStr = itemLabel.string();
                // read item.label.colorWithAlpha
                itemLabelColorWithAlpha = itemLabel.colorWithAlpha();
            }
        }
        // The same value goes to the image and the root, so hiding the root also hides everything
        // inside it.
        if ((dirtyFlags & 0x28L) != 0) {
            this.listImage.setVisibility(visibility);
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            net.nortavan.logpop.DataBinder.setImageUrl(this.listImage, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subTextStr);
            net.nortavan.logpop.DataBinder.setTextColor(this.mboundView3, itemSubTextColorWithAlpha);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, labelStr);
            net.nortavan.logpop.DataBinder.setTextColor(this.title, itemLabelColorWithAlpha);
        }
        // Attached only on a full refresh, because mCallback1 never changes and looks up the
        // handler itself on each click.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView0, background);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        net.nortavan.logpop.ListClickHandler handler = mHandler;
        // index
        int index = mIndex;



        // Handler and index are read at click time, so a later setHandler or setIndex takes effect
        // without a rebind. With no handler the click is ignored. sourceId is not checked, since
        // this binding registers a single callback.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(index);
        }
    }
    @NonNull
    public static ListItemFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. DataBindingUtil.inflate builds the binding for this
        // layout and attaches it to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemFullBinding>inflate(inflater, R.layout.list_item_full, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.list_item_full, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemFullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout's root. Any other view, including one
        // with no tag, is rejected with a RuntimeException before any views are mapped.
        if (!"layout/list_item_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemFullBinding(bindingComponent, view);
    }
}
