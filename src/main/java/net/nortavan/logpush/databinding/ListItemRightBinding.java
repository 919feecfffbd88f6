/*
 * Binds one list row, a RelativeLayout holding an image and two text views, to an item, a row
 * index, a click handler, a visibility value and a background string. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the views whose inputs changed. Index and
 * handler are never pushed into views; the row's click listener reads them when a tap arrives.
 * Instances come from the static inflate and bind methods, which hand the root view to the
 * constructor.
 */
package net.nortavan.logpush.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import net.nortavan.logpush.R;

/**
 * Implements the callback listener interface so the click wrapper built in the constructor can
 * route taps back to _internalCallbackOnClick.
 */
public class ListItemRightBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView label;
    public final android.widget.ImageView listImage;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView subText;
    private net.nortavan.logpop.Item mItem;
    private int mIndex;
    private net.nortavan.logpop.ListClickHandler mHandler;
    private int mVisibility;
    private String mBackground;
    /**
     * Bits: 0x1 item, 0x2 index, 0x4 handler, 0x8 visibility, 0x10 background, 0x20 full refresh;
     * 0x40 to 0x200 are set only inside executeBindings to choose the subText branch. Starts at -1
     * (all bits) until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListItemRightBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the 4 views of the layout: index 0 is the root RelativeLayout, 1 the image, 2
        // the label, 3 the sub text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.listImage = (android.widget.ImageView) bindings[1];
        this.listImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subText = (android.widget.TextView) bindings[3];
        this.subText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings refresh every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x28, 0x30, 0x20),
                // so all blocks run on the next pass even though other bits are overwritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has cleared the flags, and again after any
            // setter call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps binding ids to setters: 4 item, 3 index, 2 handler, 6 visibility, 1 background; any
        // other id returns false and changes nothing. Ids 3 and 6 are unboxed from Integer, so a
        // null for them throws NullPointerException.
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((net.nortavan.logpop.Item) variable);
        }
        else if (3 == variableId) {
            setIndex((int) variable);
        }
        else if (2 == variableId) {
            setHandler((net.nortavan.logpop.ListClickHandler) variable);
        }
        else if (6 == variableId) {
            setVisibility((int) variable);
        }
        else if (1 == variableId) {
            setBackground((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.nortavan.logpop.Item Item) {
        mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x21, which reloads the image, label and subText from the
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.Item getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        mIndex = Index;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the index matters only when the click
            // callback reads mIndex.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    public void setHandler(@Nullable net.nortavan.logpop.ListClickHandler Handler) {
        mHandler = Handler;
        synchronized(this) {
            // No block in executeBindings tests 0x4; the handler is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.ListClickHandler getHandler() {
        return mHandler;
    }
    public void setVisibility(int Visibility) {
        mVisibility = Visibility;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x28, which applies the value to both the image and the root
            // row.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public int getVisibility() {
        return mVisibility;
    }
    public void setBackground(@Nullable String Background) {
        mBackground = Background;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x30, which passes the string to DataBinder.setBackground for
            // the root.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public String getBackground() {
        return mBackground;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change schedules a rebind here; only the setters and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during this pass sets
            // its bit again and causes a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.nortavan.logpop.Item item = mItem;
        int Index = mIndex;
        String image = null;
        net.nortavan.logpop.ColorWithAlpha item_subTextColorWithAlpha = null;
        net.nortavan.logpop.ColorWithAlpha itemLabelColorWithAlpha = null;
        // item.subText() == null ? "" : item.subText().string()
        String itemSubTextJavaLangObjectNullJavaLangStringItemSubTextString = null;
        net.nortavan.logpop.ListClickHandler Handler = mHandler;
        String item_subTextString = null;
        int Visibility = mVisibility;
        // item == null ? null : item.subText()
        net.nortavan.logpop.DecoratedString item_subText = null;
        // item.subText() == null ? null : item.subText().colorWithAlpha()
        net.nortavan.logpop.ColorWithAlpha itemSubTextJavaLangObjectNullJavaLangObjectNullItemSubTextColorWithAlpha = null;
        // item.subText() == null
        boolean itemSubTextJavaLangObjectNull = false;
        String Background = mBackground;
        String itemLabelString = null;
        // item == null ? null : item.label()
        net.nortavan.logpop.DecoratedString item_label = null;

        // Item change or full refresh: re-read image, label and subText from the item; a null item
        // leaves all of them null.
        if ((dirtyFlags & 0x21L) != 0) {

                if (item != null) {
                    // read item.image()
                    image = item.image();
                    // read item.subText()
                    item_subText = item.subText();
                    // read item.label()
                    item_label = item.label();
                }

                // read item.subText() == null
                itemSubTextJavaLangObjectNull = (item_subText) == (null);
                // Chooses which subText reads follow: 0x80 and 0x200 mark the null case, 0x40 and
                // 0x100 the non-null case where string and color are fetched. Example: setItem
                // with a non-null subText turns dirty 0x1 into 0x1 | 0x40 | 0x100 = 0x141, so both
                // blocks below run.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (itemSubTextJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // A null label leaves the label text and color null.
                if (item_label != null) {
                    // read item.label().colorWithAlpha()
                    itemLabelColorWithAlpha = item_label.colorWithAlpha();
                    // read item.label().string()
                    itemLabelString = item_label.string();
                }
        }
        if (((dirtyFlags & 0x100L) != 0)) {

                if (item_subText != null) {
                    // read item.subText().colorWithAlpha()
                    item_subTextColorWithAlpha = item_subText.colorWithAlpha();
                }
        }
        if (((dirtyFlags & 0x40L) != 0)) {

                if (item_subText != null) {
                    // read item.subText().string()
                    item_subTextString = item_subText.string();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // A null subText shows an empty string with a null color; a non-null subText whose
                // string() returns null still passes null as text.
                itemSubTextJavaLangObjectNullJavaLangStringItemSubTextString = ((itemSubTextJavaLangObjectNull) ? ("") : (item_subTextString));
                itemSubTextJavaLangObjectNullJavaLangObjectNullItemSubTextColorWithAlpha = ((itemSubTextJavaLangObjectNull) ? (null) : (item_subTextColorWithAlpha));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The image URL is passed even when null, leaving DataBinder.setImageUrl to handle
            // that case.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabelString);
            net.nortavan.logpop.DataBinder.setTextColor(this.label, itemLabelColorWithAlpha);
            net.nortavan.logpop.DataBinder.setImageUrl(this.listImage, image);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subText, itemSubTextJavaLangObjectNullJavaLangStringItemSubTextString);
            net.nortavan.logpop.DataBinder.setTextColor(this.subText, itemSubTextJavaLangObjectNullJavaLangObjectNullItemSubTextColorWithAlpha);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.listImage.setVisibility(Visibility);
            // One visibility value shows or hides both the image and the whole row.
            this.mboundView0.setVisibility(Visibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            net.nortavan.logpop.DataBinder.setBackground(this.mboundView0, Background);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh; later setHandler or setIndex calls need no
            // reattachment because the callback reads those fields at click time.
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        net.nortavan.logpop.ListClickHandler Handler = mHandler;
        // handler.onItemClick(index)
        int Index = mIndex;
        // handler != null
        boolean HandlerJavaLangObjectNull = false;



        // Reads handler and index at click time; with no handler set the tap does nothing.
        // sourceId is not consulted, since this row has a single listener.
        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {


            Handler.onItemClick(Index);
        }
    }
    @NonNull
    public static ListItemRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates R.layout.list_item_right under the
        // given parent and returns its binding.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemRightBinding>inflate(inflater, R.layout.list_item_right, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemRightBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRightBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.list_item_right, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemRightBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRightBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag differs from the root tag of list_item_right, such as a view from
        // another layout, is rejected with a RuntimeException.
        if (!"layout/list_item_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRightBinding(bindingComponent, view);
    }
}
