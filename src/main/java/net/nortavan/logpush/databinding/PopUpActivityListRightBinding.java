/*
 * Binds a pop-up layout (title, description, up to four list rows and a close button) to a
 * PopUpDisplay and a ListClickHandler. The setters store the value, set a dirty bit and ask for a
 * rebind. executeBindings later takes and clears the bits under the object lock, works out text,
 * colours and visibility, and pushes them to the views and the four included row bindings. Bit 16
 * marks the display, 32 the handler, and 64 a full rebind. Bits 1, 2, 4 and 8 come from changes
 * reported by the rows.
 */
package net.nortavan.logpush.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.nortavan.logpop.ColorWithAlpha;
import net.nortavan.logpop.DataBinder;
import net.nortavan.logpop.DecoratedString;
import net.nortavan.logpop.Item;
import net.nortavan.logpop.ListClickHandler;
import net.nortavan.logpop.PopUpDisplay;
import net.nortavan.logpop.RoundedLinearLayout;
import net.nortavan.logpush.R;

public class PopUpActivityListRightBinding extends ViewDataBinding {
    /**
     * Describes the four row layouts included inside the popUp container. The static block fills
     * it, and mapBindings uses it to build the nested row bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings only fills slots for views that the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView closeButton;
    @Nullable
    public final ListItemRightBinding item1;
    @Nullable
    public final ListItemRightBinding item2;
    @Nullable
    public final ListItemRightBinding item3;
    @Nullable
    public final ListItemRightBinding item4;
    /**
     * Pending-change bits, guarded by synchronized(this). Setters OR bits in, and executeBindings
     * copies the value and resets it to zero in one locked step, so a change that arrives during a
     * pass is kept for the next pass.
     */
    private long mDirtyFlags;
    @Nullable
    private ListClickHandler mHandler;
    /**
     * Created on first need and reused on later passes, so a handler change only swaps the value
     * inside it.
     */
    private OnClickListenerImpl mHandlerCloseAndroidViewViewOnClickListener;
    @Nullable
    private PopUpDisplay mPopUpDisplay;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View separator1;
    @NonNull
    private final View separator2;
    @NonNull
    private final View separator3;
    @NonNull
    private final View separator4;
    @NonNull
    public final RoundedLinearLayout popUp;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;

    /**
     * Sends close-button clicks to the current ListClickHandler's close method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ListClickHandler value;

        /**
         * Returns null for a null handler, so the caller installs no listener at all. A listener
         * with a null value would fail on click.
         */
        public OnClickListenerImpl setValue(ListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Only installed after setValue got a non-null handler, so value is set whenever this
         * runs.
         */
        public void onClick(View arg0) {
            this.value.close(arg0);
        }
    }

    static {
        // Thirteen binding slots, indexes 0 to 12, to match the 13 passed to mapBindings.
        sIncludes = new IncludedLayouts(13);
        // The four rows sit inside slot 1, the popUp container, and take binding slots 9 to 12,
        // one entry per row.
        sIncludes.setIncludes(1, new String[]{"list_item_right", "list_item_right", "list_item_right", "list_item_right"}, new int[]{9, 10, 11, 12}, new int[]{R.layout.list_item_right, R.layout.list_item_right, R.layout.list_item_right, R.layout.list_item_right});
        sViewsWithIds = null;
    }

    public PopUpActivityListRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of local field ids, 0 to 3, that onFieldChange handles, one per
        // included row.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Returns views and nested bindings by slot: 0 root, 1 popUp, 2 title, 3 to 6 separators,
        // 7 description, 8 close button, 9 to 12 rows. The casts below depend on this order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[8];
        this.closeButton.setTag(null);
        this.item1 = (ListItemRightBinding) bindings[9];
        // Registers the row as a child binding so its changes come back through onFieldChange.
        setContainedBinding(this.item1);
        this.item2 = (ListItemRightBinding) bindings[10];
        setContainedBinding(this.item2);
        this.item3 = (ListItemRightBinding) bindings[11];
        setContainedBinding(this.item3);
        this.item4 = (ListItemRightBinding) bindings[12];
        setContainedBinding(this.item4);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag, which the layout used to mark the view for binding, frees it for other
        // use.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.separator1 = (View) bindings[3];
        this.separator1.setTag(null);
        this.separator2 = (View) bindings[4];
        this.separator2.setTag(null);
        this.separator3 = (View) bindings[5];
        this.separator3.setTag(null);
        this.separator4 = (View) bindings[6];
        this.separator4.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.popUp = (RoundedLinearLayout) bindings[1];
        this.popUp.setTag(null);
        // Marks the root view with this binding, which lets it be found again from the view.
        setRootTag(root);
        // Replaces the -1 set above with the full-rebind bit 64 and schedules the first pass.
        // Without it, nothing would be shown until a setter is called.
        invalidateAll();
    }

    /**
     * Forces every value to be recomputed, here and in all four rows.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 64 is in every mask that executeBindings tests, so it
            // also covers any bits that were pending.
            this.mDirtyFlags = 64;
        }
        this.item1.invalidateAll();
        this.item2.invalidateAll();
        this.item3.invalidateAll();
        this.item4.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has bits set or any row has pending work. A nonzero flag from a row
     * change alone is enough to report true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are checked in order, and the first one with pending work makes the method return
        // true.
        if (!this.item1.hasPendingBindings()) {
            if (!this.item2.hasPendingBindings()) {
                if (!this.item3.hasPendingBindings()) {
                    if (!this.item4.hasPendingBindings()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Generic entry point: id 5 sets the display and id 2 sets the handler. Other ids return false
     * to show the variable is not in this layout. An object of the wrong type causes a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setPopUpDisplay((PopUpDisplay) variable);
        } else if (2 != variableId) {
            variableSet = false;
        } else {
            setHandler((ListClickHandler) variable);
        }
        return variableSet;
    }

    /**
     * Null is allowed. executeBindings then hides the title, description, close button and all
     * rows.
     */
    public void setPopUpDisplay(@Nullable PopUpDisplay PopUpDisplay) {
        this.mPopUpDisplay = PopUpDisplay;
        synchronized (this) {
            // Bit 16 makes the display-driven block run. notifyPropertyChanged uses the same id 5
            // that setVariable accepts.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public PopUpDisplay getPopUpDisplay() {
        return this.mPopUpDisplay;
    }

    /**
     * A null handler clears the close button's listener and passes null to every row on the next
     * pass.
     */
    public void setHandler(@Nullable ListClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 32 together with 64 forms mask 96, which rebuilds the listener and hands the
            // handler to the rows.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ListClickHandler getHandler() {
        return this.mHandler;
    }

    /**
     * Maps the row's local field id to its dirty bit: 0 is item4 (bit 1), 1 is item2 (bit 2), 2 is
     * item3 (bit 4), 3 is item1 (bit 8). Any other id is ignored and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem4((ListItemRightBinding) object, fieldId);
            case 1:
                return onChangeItem2((ListItemRightBinding) object, fieldId);
            case 2:
                return onChangeItem3((ListItemRightBinding) object, fieldId);
            case 3:
                return onChangeItem1((ListItemRightBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem4(ListItemRightBinding listItemRightBinding, int fieldId) {
        // Only field id 0 from the row counts as a change. Other ids return false and set no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItem2(ListItemRightBinding listItemRightBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItem3(ListItemRightBinding listItemRightBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItem1(ListItemRightBinding listItemRightBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Applies pending changes in one pass. It takes the dirty bits, reads the display and handler
     * fields once, works out derived values, and writes only the view groups whose bits are set.
     * It ends by running the rows' bindings.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing together means a setter on another thread either lands in this
            // pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PopUpDisplay popUpDisplay = this.mPopUpDisplay;
        ListClickHandler handler = this.mHandler;
        String popUpItemBackgroundColor = null;
        String popUpSeparatorColor = null;
        Boolean popUpShowCloseButton = null;
        String popUpTitleBackgroundColor = null;
        String popUpDescriptionBackgroundColor = null;
        List<Item> popUpItems = null;
        DecoratedString popUpTitle = null;
        DecoratedString popUpDescription = null;
        int popUpItemsSize = 0;
        boolean titleIsNull = false;
        boolean descriptionIsNull = false;
        boolean hasItem1 = false;
        boolean hasItem2 = false;
        boolean hasItem3 = false;
        boolean hasItem4 = false;
        int closeButtonVisibility = 0;
        int titleVisibility = 0;
        int descriptionVisibility = 0;
        int item1Visibility = 0;
        int item2Visibility = 0;
        int item3Visibility = 0;
        int item4Visibility = 0;
        Item firstItem = null;
        Item secondItem = null;
        Item thirdItem = null;
        Item fourthItem = null;
        ColorWithAlpha titleColor = null;
        ColorWithAlpha descriptionColor = null;
        String titleString = null;
        String descriptionString = null;
        Item item1Value = null;
        Item item2Value = null;
        Item item3Value = null;
        Item item4Value = null;
        String titleTextValue = null;
        String descriptionTextValue = null;
        ColorWithAlpha titleTextColor = null;
        ColorWithAlpha descriptionTextColor = null;
        View.OnClickListener handlerCloseAndroidViewViewOnClickListener = null;
        // Mask 80 is 16 (display changed) plus 64 (full rebind). This block reads the display only
        // when one of those is set.
        if ((dirtyFlags & 80) != 0) {
            if (popUpDisplay != null) {
                popUpDescriptionBackgroundColor = popUpDisplay.descriptionBackgroundColor();
                popUpSeparatorColor = popUpDisplay.separatorColor();
                popUpItems = popUpDisplay.items();
                popUpShowCloseButton = popUpDisplay.showCloseButton();
                popUpDescription = popUpDisplay.description();
                popUpTitle = popUpDisplay.title();
                popUpTitleBackgroundColor = popUpDisplay.titleBackgroundColor();
                popUpItemBackgroundColor = popUpDisplay.itemBackgroundColor();
            }
            // A null list or a null display leaves the size at 0, so every row is treated as
            // absent.
            if (popUpItems != null) {
                popUpItemsSize = popUpItems.size();
            }
            // A null showCloseButton is treated as false, so the close button is hidden.
            boolean showCloseButton = DynamicUtil.safeUnbox(popUpShowCloseButton);
            descriptionIsNull = popUpDescription == null;
            titleIsNull = popUpTitle == null;
            // The extra dirty bits mark which branch values have to be read below
            if ((dirtyFlags & 80) != 0) {
                if (showCloseButton) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 80) != 0) {
                if (descriptionIsNull) {
                    dirtyFlags |= 0x4000000L | 0x100000000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x80000000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 80) != 0) {
                if (titleIsNull) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L | 0x20000L;
                }
            }
            // Row n is present when the list has more than n-1 entries. For example, size 2 makes
            // rows 1 and 2 present and rows 3 and 4 absent. The extra entries beyond four are
            // never shown.
            hasItem3 = popUpItemsSize > 2;
            hasItem2 = popUpItemsSize > 1;
            hasItem1 = popUpItemsSize > 0;
            hasItem4 = popUpItemsSize > 3;
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden parts take up no space.
            if (showCloseButton) {
                closeButtonVisibility = 0;
            } else {
                closeButtonVisibility = 8;
            }
            if (descriptionIsNull) {
                descriptionVisibility = 8;
            } else {
                descriptionVisibility = 0;
            }
            if (titleIsNull) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 80) != 0) {
                if (hasItem3) {
                    dirtyFlags |= 0x1000000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 80) != 0) {
                if (hasItem2) {
                    dirtyFlags |= 0x400L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x200L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 80) != 0) {
                if (hasItem1) {
                    dirtyFlags |= 0x100000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x8000000L;
                }
            }
            if ((dirtyFlags & 80) != 0) {
                if (hasItem4) {
                    dirtyFlags |= 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
            }
            if (hasItem3) {
                item3Visibility = 0;
            } else {
                item3Visibility = 8;
            }
            if (hasItem2) {
                item2Visibility = 0;
            } else {
                item2Visibility = 8;
            }
            if (hasItem1) {
                item1Visibility = 0;
            } else {
                item1Visibility = 8;
            }
            if (hasItem4) {
                item4Visibility = 0;
            } else {
                item4Visibility = 8;
            }
        }
        // Mask 96 is 32 (handler changed) plus 64. With a null handler the listener stays null,
        // which removes any old click listener.
        if ((dirtyFlags & 96) != 0 && handler != null) {
            OnClickListenerImpl impl;
            if (this.mHandlerCloseAndroidViewViewOnClickListener == null) {
                impl = new OnClickListenerImpl();
                this.mHandlerCloseAndroidViewViewOnClickListener = impl;
            } else {
                impl = this.mHandlerCloseAndroidViewViewOnClickListener;
            }
            handlerCloseAndroidViewViewOnClickListener = impl.setValue(handler);
        }
        // The bit 0x4000 is set only in this pass, and only when hasItem4 is true (size above 3),
        // so get(3) is always in range. mDirtyFlags never holds bits above 64, so no bit is left
        // over from an earlier pass. The same holds for the other get calls.
        if ((dirtyFlags & 0x4000L) != 0 && popUpItems != null) {
            fourthItem = popUpItems.get(3);
        }
        if ((dirtyFlags & 0x400000000L) != 0 && popUpItems != null) {
            secondItem = popUpItems.get(1);
        }
        if ((dirtyFlags & 0x800000000L) != 0 && popUpDescription != null) {
            descriptionColor = popUpDescription.colorWithAlpha();
        }
        // Only read when the title is not null, through the bits set for a non-null title above.
        if ((dirtyFlags & 0x800L) != 0 && popUpTitle != null) {
            titleColor = popUpTitle.colorWithAlpha();
        }
        if ((dirtyFlags & 0x100000L) != 0 && popUpItems != null) {
            firstItem = popUpItems.get(0);
        }
        if ((dirtyFlags & 0x1000000L) != 0 && popUpItems != null) {
            thirdItem = popUpItems.get(2);
        }
        if ((dirtyFlags & 0x2000000L) != 0 && popUpDescription != null) {
            descriptionString = popUpDescription.string();
        }
        if ((dirtyFlags & 0x20000L) != 0 && popUpTitle != null) {
            titleString = popUpTitle.string();
        }
        // Picks the final values. Absent parts get null, and a missing title or description gets
        // empty text, so no value from an earlier display stays on screen.
        if ((dirtyFlags & 80) != 0) {
            if (titleIsNull) {
                titleTextColor = null;
            } else {
                titleTextColor = titleColor;
            }
            if (hasItem4) {
                item4Value = fourthItem;
            } else {
                item4Value = null;
            }
            if (titleIsNull) {
                // Example: a display with no title sets the title text to "", its colour to null
                // and its visibility to 8.
                titleTextValue = "";
            } else {
                titleTextValue = titleString;
            }
            if (hasItem1) {
                item1Value = firstItem;
            } else {
                item1Value = null;
            }
            if (hasItem3) {
                item3Value = thirdItem;
            } else {
                item3Value = null;
            }
            if (descriptionIsNull) {
                descriptionTextValue = "";
            } else {
                descriptionTextValue = descriptionString;
            }
            if (hasItem2) {
                item2Value = secondItem;
            } else {
                item2Value = null;
            }
            if (descriptionIsNull) {
                descriptionTextColor = null;
            } else {
                descriptionTextColor = descriptionColor;
            }
        }
        // Each row gets the same handler as the close button, so row clicks and close go to one
        // object.
        if ((dirtyFlags & 96) != 0) {
            this.closeButton.setOnClickListener(handlerCloseAndroidViewViewOnClickListener);
            this.item1.setHandler(handler);
            this.item2.setHandler(handler);
            this.item3.setHandler(handler);
            this.item4.setHandler(handler);
        }
        // Every row gets the same background, and one that is present also gets its item, so each
        // row can bind its own content.
        if ((dirtyFlags & 80) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
            this.item1.setBackground(popUpItemBackgroundColor);
            this.item1.setItem(item1Value);
            this.item1.setVisibility(item1Visibility);
            this.item2.setBackground(popUpItemBackgroundColor);
            this.item2.setItem(item2Value);
            this.item2.setVisibility(item2Visibility);
            this.item3.setBackground(popUpItemBackgroundColor);
            this.item3.setItem(item3Value);
            this.item3.setVisibility(item3Visibility);
            this.item4.setBackground(popUpItemBackgroundColor);
            this.item4.setItem(item4Value);
            this.item4.setVisibility(item4Visibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            this.titleText.setVisibility(titleVisibility);
            DataBinder.setBackground(this.titleText, popUpTitleBackgroundColor);
            DataBinder.setTextColor(this.titleText, titleTextColor);
            DataBinder.setBackground(this.separator1, popUpSeparatorColor);
            // Each separator uses its row's visibility. For example, with two items, separators 3
            // and 4 are gone along with rows 3 and 4.
            this.separator1.setVisibility(item1Visibility);
            DataBinder.setBackground(this.separator2, popUpSeparatorColor);
            this.separator2.setVisibility(item2Visibility);
            DataBinder.setBackground(this.separator3, popUpSeparatorColor);
            this.separator3.setVisibility(item3Visibility);
            DataBinder.setBackground(this.separator4, popUpSeparatorColor);
            this.separator4.setVisibility(item4Visibility);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
            this.descriptionText.setVisibility(descriptionVisibility);
            DataBinder.setBackground(this.descriptionText, popUpDescriptionBackgroundColor);
            DataBinder.setTextColor(this.descriptionText, descriptionTextColor);
        }
        // Row indexes are fixed, so they are only set on a full rebind.
        if ((dirtyFlags & 64) != 0) {
            this.item1.setIndex(0);
            this.item2.setIndex(1);
            this.item3.setIndex(2);
            this.item4.setIndex(3);
        }
        // Called on every pass, so a row with only its own pending changes, such as bits 1 to 8,
        // still refreshes.
        executeBindingsOn(this.item1);
        executeBindingsOn(this.item2);
        executeBindingsOn(this.item3);
        executeBindingsOn(this.item4);
    }

    @NonNull
    public static PopUpActivityListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpActivityListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, makes the binding for it, and the result is cast to
        // this class.
        return (PopUpActivityListRightBinding) DataBindingUtil.inflate(inflater, jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_right, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopUpActivityListRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpActivityListRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before building the binding.
        return bind(inflater.inflate(jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_right, null, false), bindingComponent);
    }

    @NonNull
    public static PopUpActivityListRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpActivityListRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. Any other view, including one with no tag,
        // throws the RuntimeException below.
        if ("layout/pop_up_activity_list_right_0".equals(view.getTag())) {
            return new PopUpActivityListRightBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
