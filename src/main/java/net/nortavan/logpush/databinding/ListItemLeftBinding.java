/*
 * Connects a list item view (a RelativeLayout root with an image, a label and a sub text view) to
 * an Item, a click handler, a row index, a visibility value and a background string. Setters
 * record the value and a dirty bit, then request a rebind. executeBindings clears the collected
 * bits and updates only the views whose inputs changed. A single click listener on the root
 * forwards taps to whatever handler is set, with the current index. The static inflate and bind
 * methods create an instance over the inflated or existing layout view.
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

public class ListItemLeftBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView listImage;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView subText;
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
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Holds one bit per input: 0x1 item, 0x2 index, 0x4 handler, 0x8 visibility, 0x10 background,
     * plus 0x20 for a full refresh. Guarded by the instance lock for both setting and the
     * read-and-clear.
     */
    private long mDirtyFlags = -1L;

    public ListItemLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the four bound views by index: 0 root RelativeLayout, 1 image, 2 label, 3 sub
        // text. Their tags are then cleared after being stored in fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.listImage = (ImageView) bindings[1];
        this.listImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subText = (TextView) bindings[3];
        this.subText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass fills every view and attaches mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x20, which alone satisfies every mask used in
            // executeBindings, so the next pass redoes all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit, even one for index or handler, which change no view.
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
     * Bit 0x1 makes the next executeBindings re-read label, sub text, their colors and the image
     * url from this item.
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
     * Affects no view. The click callback reads mIndex itself, so the new value is used on the
     * next tap even before a rebind.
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
    /**
     * Like the index, the handler is only looked up when a click arrives, so its dirty bit updates
     * no view.
     */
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
     * Handed to View.setVisibility for both the image and the root, so View visibility constants
     * apply. Bit 0x8 triggers only the 0x28 block.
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
     * Bit 0x10 triggers the 0x30 block, passing this string to DataBinder.setBackground for the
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
     * No observable fields were registered with the super constructor (0 ids), so field changes
     * never need handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps any setter that runs mid-pass
            // from having its bit erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = mItem;
        int index = mIndex;
        net.nortavan.logpop.DecoratedString itemSubText = null;
        net.nortavan.logpop.DecoratedString itemLabel = null;
        net.nortavan.logpop.ListClickHandler handler = mHandler;
        int visibility = mVisibility;
        java.lang.String subTextStr = null;
        net.nortavan.logpop.ColorWithAlpha itemSubTextColorWithAlpha = null;
        java.lang.String background = mBackground;
        java.lang.String labelStr = null;
        java.lang.String itemImage = null;
        net.nortavan.logpop.ColorWithAlpha itemLabelColorWithAlpha = null;
        java.lang.String itemSubTextString = null;

        // Example: setBackground alone leaves bits 0x10, so item reading and text updates are
        // skipped and only the 0x30 block runs. invalidateAll's 0x20 enters every block.
        if ((dirtyFlags & 0x21L) != 0) {
            // With a null item, image, label and sub text all stay null, so the views get null
            // label text, empty sub text, null colors and a null image url.
            if (item != null) {
                // read item.image
                itemImage = item.image();
                // read item.subText
                itemSubText = item.subText();
                // read item.label
                itemLabel = item.label();
            }


            // The sub text falls back to an empty string, while a null label is passed to setText
            // unchanged.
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
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelStr);
            net.nortavan.logpop.DataBinder.setTextColor(this.label, itemLabelColorWithAlpha);
            net.nortavan.logpop.DataBinder.setImageUrl(this.listImage, itemImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subText, subTextStr);
            net.nortavan.logpop.DataBinder.setTextColor(this.subText, itemSubTextColorWithAlpha);
        }
        // One visibility value drives both the image and the root, so hiding the root hides the
        // whole item.
        if ((dirtyFlags & 0x28L) != 0) {
            this.listImage.setVisibility(visibility);
            this.mboundView0.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView0, background);
        }
        // mCallback3 is fixed for the life of the binding, so it is set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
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



        // Handler and index come from the fields at tap time. A null handler makes the click do
        // nothing. sourceId is ignored because only one callback exists.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onItemClick(index);
        }
    }
    @NonNull
    public static ListItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. DataBindingUtil.inflate attaches the view to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemLeftBinding>inflate(inflater, R.layout.list_item_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then routes through bind so the tag
        // check is applied.
        return bind(inflater.inflate(R.layout.list_item_left, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged as this layout's root. A wrong or missing tag throws
        // RuntimeException, and no binding is created.
        if (!"layout/list_item_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemLeftBinding(bindingComponent, view);
    }
}
