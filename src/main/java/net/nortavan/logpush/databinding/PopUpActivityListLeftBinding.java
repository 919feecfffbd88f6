/*
 * Binds a pop-up layout to two variables, a display model and a click handler. Setting either one
 * marks a bit in a shared dirty mask and asks for a rebind. executeBindings later copies and
 * clears that mask, reads the model, and pushes title, description, colors, visibilities and up to
 * four list entries into the views and into four included item bindings. The constructor maps
 * thirteen tagged views once and calls invalidateAll, so the first pass runs with every section
 * marked. Instances come from the static inflate and bind methods, which check the root view's tag
 * before constructing.
 */
package net.nortavan.logpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds final references to the mapped views plus the two bound variables; the view fields are all
 * set once in the constructor, so afterwards only the variables and the dirty mask change.
 */
public class PopUpActivityListLeftBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the binding array size; the layout at index 1, the pop-up
        // container, includes the item layout four times, and those includes fill slots 9 to 12,
        // which the constructor reads back as item1 to item4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"list_item_left", "list_item_left", "list_item_left", "list_item_left"},
            new int[] {9, 10, 11, 12},
            new int[] {net.nortavan.logpush.R.layout.list_item_left, net.nortavan.logpush.R.layout.list_item_left, net.nortavan.logpush.R.layout.list_item_left, net.nortavan.logpush.R.layout.list_item_left});
        // No view is looked up by id alone; every mapped view comes from the tag-based slots and
        // the includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView closeButton;
    /**
     * Four included bindings, one per list slot; executeBindings gives item1 the first list entry,
     * item2 the second and so on, and hides any slot past the list size.
     */
    @Nullable
    public final net.nortavan.logpush.databinding.ListItemLeftBinding item1;
    @Nullable
    public final net.nortavan.logpush.databinding.ListItemLeftBinding item2;
    @Nullable
    public final net.nortavan.logpush.databinding.ListItemLeftBinding item3;
    @Nullable
    public final net.nortavan.logpush.databinding.ListItemLeftBinding item4;
    @NonNull
    public final net.nortavan.logpop.RoundedLinearLayout popUp;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Title text view: receives the title string, its color and the title background, and is
     * hidden when the model has no title.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Separator views 3 to 6 share the separator color, and each follows the visibility of the
     * item at the same position, so separator 3 shows only when item1 does.
     */
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Description text view, styled like the title but from the description fields of the model.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // variables
    @Nullable
    private net.nortavan.logpop.ListClickHandler mHandler;
    @Nullable
    private net.nortavan.logpop.PopUpDisplay mPopUpDisplay;
    /**
     * Created on the first bind with a non-null handler and reused afterwards; only its target
     * handler is swapped.
     */
    private OnClickListenerImpl mCloseClickListener;

    public PopUpActivityListLeftBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of locally observed fields, which are the four included bindings
        // numbered 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree and fills a 13-slot array by tag: slot 0 is the root, 1
        // the pop-up container, 2 and 7 the text views, 3 to 6 the separators, 8 the close button,
        // and 9 to 12 the included item bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[8];
        // Clearing each mapped view's tag removes the layout tag the mapping used, leaving the tag
        // free for other code.
        this.closeButton.setTag(null);
        // Included layouts arrive already bound, so the slot holds a ListItemLeftBinding rather
        // than a view.
        this.item1 = (net.nortavan.logpush.databinding.ListItemLeftBinding) bindings[9];
        setContainedBinding(this.item1);
        this.item2 = (net.nortavan.logpush.databinding.ListItemLeftBinding) bindings[10];
        setContainedBinding(this.item2);
        this.item3 = (net.nortavan.logpush.databinding.ListItemLeftBinding) bindings[11];
        setContainedBinding(this.item3);
        this.item4 = (net.nortavan.logpush.databinding.ListItemLeftBinding) bindings[12];
        setContainedBinding(this.item4);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.popUp = (net.nortavan.logpop.RoundedLinearLayout) bindings[1];
        this.popUp.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks every section dirty and schedules the first bind; without it the views would keep
        // their layout defaults until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with only the invalidateAll bit; executeBindings treats 0x40
                // as part of both the display mask 0x50 and the handler mask 0x60, so this one bit
                // refreshes every section.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so their own views are rebuilt when executeBindingsOn runs
        // them at the end of the next pass.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        item4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own mask under the lock, then asks each child in turn; the
            // first child with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        if (item4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to setPopUpDisplay and id 2 to setHandler; any other id leaves state
        // unchanged and returns false so the caller knows the variable was not accepted. A value
        // of the wrong type for a matched id fails with ClassCastException at the cast.
        if (5 == variableId) {
            setPopUpDisplay((net.nortavan.logpop.PopUpDisplay) variable);
        }
        else if (2 == variableId) {
            setHandler((net.nortavan.logpop.ListClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopUpDisplay(@Nullable net.nortavan.logpop.PopUpDisplay PopUpDisplay) {
        this.mPopUpDisplay = PopUpDisplay;
        synchronized(this) {
            // Sets bit 0x10 and requests a rebind; the views change only when executeBindings
            // runs, so several setters called in a row collapse into one pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.PopUpDisplay getPopUpDisplay() {
        return mPopUpDisplay;
    }
    public void setHandler(@Nullable net.nortavan.logpop.ListClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 marks only the click wiring, so a new handler does not make the pass
            // re-read the display model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.ListClickHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to the included bindings in the order item4, item2, item3, item1,
        // matching dirty bits 0x1, 0x2, 0x4 and 0x8; an unknown id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeItem4((net.nortavan.logpush.databinding.ListItemLeftBinding) object, fieldId);
        case 1 :
            return onChangeItem2((net.nortavan.logpush.databinding.ListItemLeftBinding) object, fieldId);
        case 2 :
            return onChangeItem3((net.nortavan.logpush.databinding.ListItemLeftBinding) object, fieldId);
        case 3 :
            return onChangeItem1((net.nortavan.logpush.databinding.ListItemLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem4(net.nortavan.logpush.databinding.ListItemLeftBinding Item4, int fieldId) {
        // Only field id 0 of the child counts as a change: it sets bit 0x1 and returns true, while
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(net.nortavan.logpush.databinding.ListItemLeftBinding Item2, int fieldId) {
        // Same rule as onChangeItem4, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(net.nortavan.logpush.databinding.ListItemLeftBinding Item3, int fieldId) {
        // Same rule as onChangeItem4, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem1(net.nortavan.logpush.databinding.ListItemLeftBinding Item1, int fieldId) {
        // Same rule as onChangeItem4, with bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter called while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showCloseButton = false;
        java.util.List<net.nortavan.logpop.Item> items = null;
        int item3Visibility = 0;
        int item4Visibility = 0;
        int item1Visibility = 0;
        java.lang.String itemBackgroundColor = null;
        java.lang.String descriptionBackgroundColor = null;
        android.view.View.OnClickListener handlerCloseClickAndroidViewViewOnClickListener = null;
        // Variables are read once into locals, so the whole pass uses one consistent pair even if
        // a setter replaces them midway.
        net.nortavan.logpop.ListClickHandler handler = mHandler;
        int item2Visibility = 0;
        java.lang.String separatorColor = null;
        java.lang.String titleBackgroundColor = null;
        int titleTextVisibility = 0;
        net.nortavan.logpop.PopUpDisplay popUpDisplay = mPopUpDisplay;
        int size = 0;
        int closeButtonVisibility = 0;
        java.lang.Boolean popUpDisplayShowCloseButton = null;
        net.nortavan.logpop.Item itemsGet3Null___ = null;
        net.nortavan.logpop.Item itemsGet2Null___ = null;
        boolean descriptionFlag = false;
        net.nortavan.logpop.Item itemsGet1Null___ = null;
        boolean item2Flag = false;
        net.nortavan.logpop.Item itemsGet0Null___ = null;
        boolean item4Flag = false;
        boolean item3Flag = false;
        net.nortavan.logpop.DecoratedString popUpDisplayDescription = null;
        net.nortavan.logpop.DecoratedString popUpDisplayTitle = null;
        net.nortavan.logpop.ColorWithAlpha descriptionTextColor = null;
        net.nortavan.logpop.ColorWithAlpha titleTextColor = null;
        boolean item1Flag = false;
        int descriptionTextVisibility = 0;
        java.lang.String titleText = null;
        java.lang.String descriptionText = null;
        boolean titleFlag = false;
        net.nortavan.logpop.ColorWithAlpha popUpDisplayTitleColorWithAlpha = null;
        java.lang.String popUpDisplayTitleString = null;
        java.lang.String popUpDisplayDescriptionString = null;
        net.nortavan.logpop.ColorWithAlpha popUpDisplayDescriptionColorWithAlpha = null;

        // 0x50 is the popUpDisplay bit plus the invalidateAll bit; every model-derived value below
        // is computed only when one of them is set.
        if ((dirtyFlags & 0x50L) != 0) {



                // With a null model every field stays at its default: items null, size 0, no title
                // or description, and a null close-button flag that unboxes to false.
                if (popUpDisplay != null) {
                    // read popUpDisplay.descriptionBackgroundColor
                    descriptionBackgroundColor = popUpDisplay.descriptionBackgroundColor();
                    // read popUpDisplay.separatorColor
                    separatorColor = popUpDisplay.separatorColor();
                    // read popUpDisplay.items
                    items = popUpDisplay.items();
                    // read popUpDisplay.showCloseButton
                    popUpDisplayShowCloseButton = popUpDisplay.showCloseButton();
                    // read popUpDisplay.description
                    popUpDisplayDescription = popUpDisplay.description();
                    // read popUpDisplay.title
                    popUpDisplayTitle = popUpDisplay.title();
                    // read popUpDisplay.titleBackgroundColor
                    titleBackgroundColor = popUpDisplay.titleBackgroundColor();
                    // read popUpDisplay.itemBackgroundColor
                    itemBackgroundColor = popUpDisplay.itemBackgroundColor();
                }
                // A null list is treated like an empty one, leaving size at 0 so every item slot
                // is hidden.
                if (items != null) {

                    // read popUpDisplay.items.size()
                    size = items.size();
                }


                // read popUpDisplay.showCloseButton, null counts as false
                showCloseButton = android.databinding.DynamicUtil.safeUnbox(popUpDisplayShowCloseButton);
                // read popUpDisplay.description == null
                descriptionFlag = (popUpDisplayDescription) == (null);
                // read popUpDisplay.title == null
                titleFlag = (popUpDisplayTitle) == (null);
            if((dirtyFlags & 0x50L) != 0) {
                if(showCloseButton) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(descriptionFlag) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(titleFlag) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read popUpDisplay.items.size() > 3
                item4Flag = (size) > (3);
                // read popUpDisplay.items.size() > 2
                item3Flag = (size) > (2);
                // read popUpDisplay.items.size() > 1
                item2Flag = (size) > (1);
                // read popUpDisplay.items.size() > 0
                item1Flag = (size) > (0);
            if((dirtyFlags & 0x50L) != 0) {
                if(item3Flag) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(item2Flag) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(item1Flag) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(item4Flag) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
                // read popUpDisplay.showCloseButton ? View.VISIBLE : View.GONE
                closeButtonVisibility = ((showCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read popUpDisplay.description == null ? View.GONE : View.VISIBLE
                descriptionTextVisibility = ((descriptionFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read popUpDisplay.title == null ? View.GONE : View.VISIBLE
                titleTextVisibility = ((titleFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read popUpDisplay.items.size() > 3 ? View.VISIBLE : View.GONE
                item4Visibility = ((item4Flag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read popUpDisplay.items.size() > 2 ? View.VISIBLE : View.GONE
                item3Visibility = ((item3Flag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read popUpDisplay.items.size() > 1 ? View.VISIBLE : View.GONE
                item2Visibility = ((item2Flag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read popUpDisplay.items.size() > 0 ? View.VISIBLE : View.GONE
                item1Visibility = ((item1Flag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // Title and description fields are read only when the object exists, so a missing
                // title or description never dereferences null.
                if (!descriptionFlag) {

                    // read popUpDisplay.description.string
                    popUpDisplayDescriptionString = popUpDisplayDescription.string();
                    // read popUpDisplay.description.colorWithAlpha
                    popUpDisplayDescriptionColorWithAlpha = popUpDisplayDescription.colorWithAlpha();
                }

                if (!titleFlag) {

                    // read popUpDisplay.title.string
                    popUpDisplayTitleString = popUpDisplayTitle.string();
                    // read popUpDisplay.title.colorWithAlpha
                    popUpDisplayTitleColorWithAlpha = popUpDisplayTitle.colorWithAlpha();
                }

                // Each get is guarded by its size flag, so a list of two entries reads indexes 0
                // and 1 and leaves the third and fourth item values null.
                if (item1Flag) {

                    // read popUpDisplay.items.get(0)
                    itemsGet0Null___ = items.get(0);
                }

                if (item2Flag) {

                    // read popUpDisplay.items.get(1)
                    itemsGet1Null___ = items.get(1);
                }

                if (item3Flag) {

                    // read popUpDisplay.items.get(2)
                    itemsGet2Null___ = items.get(2);
                }

                if (item4Flag) {

                    // read popUpDisplay.items.get(3)
                    itemsGet3Null___ = items.get(3);
                }
        }
        // 0x60 is the handler bit plus invalidateAll. With a null handler the listener stays null,
        // so the close button gets no click listener; otherwise the cached OnClickListenerImpl is
        // pointed at the current handler.
        if (((dirtyFlags & 0x60L) != 0) && (handler != null)) {
            // read handler.close
            handlerCloseClickAndroidViewViewOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new OnClickListenerImpl()) : mCloseClickListener).setValue(handler));
        }
        // A missing title or description yields empty text and a null color instead of reading the
        // absent object.
        if ((dirtyFlags & 0x50L) != 0) {
            // read popUpDisplay.title == null ? "" : popUpDisplay.title.string
            titleText = ((titleFlag) ? ("") : (popUpDisplayTitleString));
            // read popUpDisplay.title == null ? null : popUpDisplay.title.colorWithAlpha
            titleTextColor = ((titleFlag) ? (null) : (popUpDisplayTitleColorWithAlpha));
            // read popUpDisplay.description == null ? "" : popUpDisplay.description.string
            descriptionText = ((descriptionFlag) ? ("") : (popUpDisplayDescriptionString));
            // read popUpDisplay.description == null ? null : popUpDisplay.description.colorWithAlpha
            descriptionTextColor = ((descriptionFlag) ? (null) : (popUpDisplayDescriptionColorWithAlpha));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same handler goes to the close button and to all four item bindings, so every
            // click in the pop-up reports to one object.
            this.closeButton.setOnClickListener(handlerCloseClickAndroidViewViewOnClickListener);
            this.item1.setHandler(handler);
            this.item2.setHandler(handler);
            this.item3.setHandler(handler);
            this.item4.setHandler(handler);
        }
        // Example with three items and showCloseButton true: item1 to item3 and separators 3 to 5
        // become VISIBLE, item4 and separator 6 GONE, item4 receives a null item, and the close
        // button is VISIBLE. With a null model every item, separator, text and the close button
        // here is GONE, and both texts are empty.
        if ((dirtyFlags & 0x50L) != 0) {

            this.closeButton.setVisibility(closeButtonVisibility);
            // Every item gets the same background color, hidden ones included.
            this.item1.setBackground(itemBackgroundColor);
            this.item1.setItem(itemsGet0Null___);
            this.item1.setVisibility(item1Visibility);
            this.item2.setBackground(itemBackgroundColor);
            this.item2.setItem(itemsGet1Null___);
            this.item2.setVisibility(item2Visibility);
            this.item3.setBackground(itemBackgroundColor);
            this.item3.setItem(itemsGet2Null___);
            this.item3.setVisibility(item3Visibility);
            this.item4.setBackground(itemBackgroundColor);
            this.item4.setItem(itemsGet3Null___);
            this.item4.setVisibility(item4Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
            this.mboundView2.setVisibility(titleTextVisibility);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView2, titleBackgroundColor);
            net.nortavan.logpop.DataBinder.setTextColor(this.mboundView2, titleTextColor);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView3, separatorColor);
            this.mboundView3.setVisibility(item1Visibility);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView4, separatorColor);
            this.mboundView4.setVisibility(item2Visibility);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView5, separatorColor);
            this.mboundView5.setVisibility(item3Visibility);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView6, separatorColor);
            this.mboundView6.setVisibility(item4Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, descriptionText);
            this.mboundView7.setVisibility(descriptionTextVisibility);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView7, descriptionBackgroundColor);
            net.nortavan.logpop.DataBinder.setTextColor(this.mboundView7, descriptionTextColor);
        }
        // Indexes are fixed per slot, so they are pushed only on a full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.item1.setIndex(0);
            this.item2.setIndex(1);
            this.item3.setIndex(2);
            this.item4.setIndex(3);
        }
        // Children run their own pending bindings after the values above are pushed, so the new
        // item, index, handler and visibility reach their views in this same pass.
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
        executeBindingsOn(item4);
    }

    @NonNull
    public static PopUpActivityListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopUpActivityListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the view tree and returns its binding, cast to this type.
        return (PopUpActivityListLeftBinding) android.databinding.DataBindingUtil.inflate(inflater, jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopUpActivityListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopUpActivityListLeftBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check in bind applies
        // to the new root.
        return bind(inflater.inflate(jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_left, null, false), bindingComponent);
    }
    @NonNull
    public static PopUpActivityListLeftBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopUpActivityListLeftBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; any other tag, or none, throws a
        // RuntimeException naming the tag found.
        if (!"layout/pop_up_activity_list_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopUpActivityListLeftBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.nortavan.logpop.ListClickHandler value;
        /**
         * Returns null for a null handler so callers can assign the result directly as the
         * listener; the same instance is reused across binds with only the handler swapped.
         */
        public OnClickListenerImpl setValue(net.nortavan.logpop.ListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null handler; executeBindings installs this
            // listener only when the handler is non-null.
            this.value.close(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item4
        flag 1 (0x2L): item2
        flag 2 (0x4L): item3
        flag 3 (0x8L): item1
        flag 4 (0x10L): popUpDisplay
        flag 5 (0x20L): handler
        flag 6 (0x40L): invalidateAll
    */
}
