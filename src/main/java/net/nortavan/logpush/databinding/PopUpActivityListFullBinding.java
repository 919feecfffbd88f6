/*
 * Binds a pop-up list layout to a PopUpDisplay and a ListClickHandler: a title text view, up to
 * four nested ListItemFullBinding rows, each paired with a separator view whose visibility follows
 * the row, a description text view and a close button. Setters record the changed variable as a
 * bit in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * recomputes only the values whose bits are set, pushes them to the views and row bindings, then
 * runs the rows' own pending bindings. The static factories inflate or accept a root view, the
 * constructor maps child views and included rows, and invalidateAll marks everything for the first
 * pass.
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

public class PopUpActivityListFullBinding extends ViewDataBinding {
    /**
     * Describes the four included list_item_full rows placed inside the view at binding index 1
     * (popUp), occupying binding indices 9 through 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings locates views only through their binding indices and the include
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView closeButton;
    /**
     * Rows item1 to item4 show list entries 0 to 3 respectively; each name's number is one above
     * the index set in executeBindings.
     */
    @Nullable
    public final ListItemFullBinding item1;
    @Nullable
    public final ListItemFullBinding item2;
    @Nullable
    public final ListItemFullBinding item3;
    @Nullable
    public final ListItemFullBinding item4;
    @Nullable
    private PopUpDisplay mPopUpDisplay;
    @Nullable
    private ListClickHandler mHandler;
    /**
     * Created on the first pass that has a non-null handler and reused afterwards; only its target
     * handler is swapped.
     */
    private OnClickListenerImpl mCloseClickListener;
    /**
     * Bit set of pending work: 0x1 to 0x8 row changes, 0x10 popUpDisplay, 0x20 handler, 0x40 full
     * invalidation; higher bits exist only in the local copy inside executeBindings. The -1 start
     * is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView3 to mboundView6 are separators, shown or hidden together with rows item1 to item4
     * in turn.
     */
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;
    /**
     * Holds the title text, visibility, background and color.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Holds the description text, visibility, background and color.
     */
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final RoundedLinearLayout popUp;

    static {
        // 13 slots: indices 0 to 8 are views of this layout, 9 to 12 the included rows.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"list_item_full", "list_item_full", "list_item_full", "list_item_full"},
                new int[] {9, 10, 11, 12},
                new int[] {R.layout.list_item_full, R.layout.list_item_full, R.layout.list_item_full,
                        R.layout.list_item_full});
        sViewsWithIds = null;
    }

    public PopUpActivityListFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local fields, matching the four row slots handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and returns views and included bindings in an array indexed as
        // laid out in sIncludes; every cast below depends on that index layout.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[8];
        // Clears the tag once the view has been mapped; the same is done for each mapped view
        // below.
        this.closeButton.setTag(null);
        this.item1 = (ListItemFullBinding) bindings[9];
        // Registers the row as nested under this binding; the other three rows follow the same
        // pattern.
        this.setContainedBinding(this.item1);
        this.item2 = (ListItemFullBinding) bindings[10];
        this.setContainedBinding(this.item2);
        this.item3 = (ListItemFullBinding) bindings[11];
        this.setContainedBinding(this.item3);
        this.item4 = (ListItemFullBinding) bindings[12];
        this.setContainedBinding(this.item4);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.popUp = (RoundedLinearLayout) bindings[1];
        this.popUp.setTag(null);
        // Associates this binding with the root view.
        this.setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings pass fills every view.
        this.invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x40, which every mask in executeBindings (0x50,
     * 0x60, 0x40) includes, so the next pass recomputes everything; the rows are invalidated too
     * before the rebind is requested.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.item1.invalidateAll();
        this.item2.invalidateAll();
        this.item3.invalidateAll();
        this.item4.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then each row in turn, stopping at the
     * first one with pending work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.item1.hasPendingBindings()) {
            return true;
        } else if (this.item2.hasPendingBindings()) {
            return true;
        } else if (this.item3.hasPendingBindings()) {
            return true;
        } else {
            return this.item4.hasPendingBindings();
        }
    }

    /**
     * Routes id 5 to setPopUpDisplay and id 2 to setHandler; any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setPopUpDisplay((PopUpDisplay) variable);
        } else if (2 == variableId) {
            this.setHandler((ListClickHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the value, marks bit 0x10 and schedules a rebind; the views change only when
     * executeBindings runs, not during this call.
     */
    public void setPopUpDisplay(@Nullable PopUpDisplay PopUpDisplay) {
        this.mPopUpDisplay = PopUpDisplay;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public PopUpDisplay getPopUpDisplay() {
        return this.mPopUpDisplay;
    }

    /**
     * Same pattern with bit 0x20; on the next pass the handler reaches the close button and all
     * four rows.
     */
    public void setHandler(@Nullable ListClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ListClickHandler getHandler() {
        return this.mHandler;
    }

    /**
     * Maps the observed slot to its row: 0 to item4, 1 to item2, 2 to item3, 3 to item1. Returns
     * true only when the row reports field 0, which sets that row's bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItem4((ListItemFullBinding) object, fieldId);
            case 1:
                return this.onChangeItem2((ListItemFullBinding) object, fieldId);
            case 2:
                return this.onChangeItem3((ListItemFullBinding) object, fieldId);
            case 3:
                return this.onChangeItem1((ListItemFullBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0x1 belongs to no mask tested in executeBindings, so its effect is that
     * hasPendingBindings reports true until the next pass clears the flags; the other three
     * onChange methods behave the same with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeItem4(ListItemFullBinding Item4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem2(ListItemFullBinding Item2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem3(ListItemFullBinding Item3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeItem1(ListItemFullBinding Item1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock: a setter called while this pass runs sets its bit in
        // the fresh field and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PopUpDisplay popUpDisplay = this.mPopUpDisplay;
        ListClickHandler handler = this.mHandler;

        // Defaults used when popUpDisplay is null or its values are not recomputed: nulls, zero
        // size and false flags.
        String descriptionBackgroundColor = null;
        String separatorColor = null;
        List<Item> items = null;
        Boolean showCloseButton = null;
        DecoratedString description = null;
        DecoratedString title = null;
        String titleBackgroundColor = null;
        String itemBackgroundColor = null;
        int itemsSize = 0;

        boolean titleNull = false;
        boolean descriptionNull = false;
        boolean hasItem0 = false;
        boolean hasItem1 = false;
        boolean hasItem2 = false;
        boolean hasItem3 = false;

        int closeButtonVisibility = 0;
        int titleVisibility = 0;
        int descriptionVisibility = 0;
        int item0Visibility = 0;
        int item1Visibility = 0;
        int item2Visibility = 0;
        int item3Visibility = 0;

        Item rawItem0 = null;
        Item rawItem1 = null;
        Item rawItem2 = null;
        Item rawItem3 = null;
        Item boundItem0 = null;
        Item boundItem1 = null;
        Item boundItem2 = null;
        Item boundItem3 = null;

        ColorWithAlpha rawTitleColor = null;
        ColorWithAlpha rawDescriptionColor = null;
        ColorWithAlpha titleColor = null;
        ColorWithAlpha descriptionColor = null;
        String rawTitleString = null;
        String rawDescriptionString = null;
        String titleText = null;
        String descriptionText = null;

        View.OnClickListener mHandlerCloseClick = null;

        // Bits above 0x40 mark which conditional values have to be computed below.
        if ((dirtyFlags & 0x50L) != 0L) {
            // A null popUpDisplay leaves every value null, so itemsSize is 0 and the title,
            // description, rows and close button all end up GONE.
            if (popUpDisplay != null) {
                descriptionBackgroundColor = popUpDisplay.descriptionBackgroundColor();
                separatorColor = popUpDisplay.separatorColor();
                items = popUpDisplay.items();
                showCloseButton = popUpDisplay.showCloseButton();
                description = popUpDisplay.description();
                title = popUpDisplay.title();
                titleBackgroundColor = popUpDisplay.titleBackgroundColor();
                itemBackgroundColor = popUpDisplay.itemBackgroundColor();
            }

            if (items != null) {
                itemsSize = items.size();
            }

            // safeUnbox turns a null Boolean into false, so a missing showCloseButton hides the
            // button.
            boolean closeButtonShown = DynamicUtil.safeUnbox(showCloseButton);
            descriptionNull = description == null;
            titleNull = title == null;

            // Each branch sets local bits naming which raw values the code further down must
            // fetch; this test repeats the outer condition and is always true here.
            if ((dirtyFlags & 0x50L) != 0L) {
                if (closeButtonShown) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }

            if ((dirtyFlags & 0x50L) != 0L) {
                if (descriptionNull) {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L | 0x800000000L;
                }
            }

            if ((dirtyFlags & 0x50L) != 0L) {
                if (titleNull) {
                    // For a null title the bits set here (0x100, 0x1000, 0x40000) are tested
                    // nowhere below, so title.string() and title.colorWithAlpha() are never called
                    // on null; a non-null title sets 0x800 and 0x20000, which do trigger them.
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x20000L;
                }
            }

            // Example: with three items, hasItem0 to hasItem2 are true and hasItem3 false, so rows
            // item1 to item3 and their separators show while item4 and mboundView6 are GONE.
            hasItem2 = itemsSize > 2;
            hasItem1 = itemsSize > 1;
            hasItem0 = itemsSize > 0;
            hasItem3 = itemsSize > 3;

            closeButtonVisibility = closeButtonShown ? View.VISIBLE : View.GONE;
            descriptionVisibility = descriptionNull ? View.GONE : View.VISIBLE;
            titleVisibility = titleNull ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x50L) != 0L) {
                if (hasItem2) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L;
                }
            }

            if ((dirtyFlags & 0x50L) != 0L) {
                if (hasItem1) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x400000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x200000000L;
                }
            }

            if ((dirtyFlags & 0x50L) != 0L) {
                if (hasItem0) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x10000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x8000000L;
                }
            }

            if ((dirtyFlags & 0x50L) != 0L) {
                // 0x4000 is set only when more than three items exist and alone gates items.get(3)
                // below, so the list is never indexed past its size; the same pairing holds for
                // indices 0 to 2.
                if (hasItem3) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                }
            }

            item2Visibility = hasItem2 ? View.VISIBLE : View.GONE;
            item1Visibility = hasItem1 ? View.VISIBLE : View.GONE;
            item0Visibility = hasItem0 ? View.VISIBLE : View.GONE;
            item3Visibility = hasItem3 ? View.VISIBLE : View.GONE;
        }

        // Runs on a handler change or full invalidation. With a null handler the listener stays
        // null, so the close button's click listener is removed.
        if ((dirtyFlags & 0x60L) != 0L && handler != null) {
            OnClickListenerImpl impl;
            if (this.mCloseClickListener == null) {
                impl = new OnClickListenerImpl();
                this.mCloseClickListener = impl;
            } else {
                impl = this.mCloseClickListener;
            }

            // setValue returns the same instance for a non-null handler, so changing the handler
            // does not allocate a new listener.
            mHandlerCloseClick = impl.setValue(handler);
        }

        // Each fetch below runs only when its bit was set in the 0x50 block, so none runs when
        // only the handler changed.
        if ((dirtyFlags & 0x4000L) != 0L && items != null) {
            rawItem3 = items.get(3);
        }

        if ((dirtyFlags & 0x400000000L) != 0L && items != null) {
            rawItem1 = items.get(1);
        }

        if ((dirtyFlags & 0x800000000L) != 0L && description != null) {
            rawDescriptionColor = description.colorWithAlpha();
        }

        if ((dirtyFlags & 0x800L) != 0L && title != null) {
            rawTitleColor = title.colorWithAlpha();
        }

        if ((dirtyFlags & 0x100000L) != 0L && items != null) {
            rawItem0 = items.get(0);
        }

        if ((dirtyFlags & 0x1000000L) != 0L && items != null) {
            rawItem2 = items.get(2);
        }

        if ((dirtyFlags & 0x2000000L) != 0L && description != null) {
            rawDescriptionString = description.string();
        }

        if ((dirtyFlags & 0x20000L) != 0L && title != null) {
            rawTitleString = title.string();
        }

        // Picks the value per case: a null title or description gives empty text and a null color,
        // a missing row gives a null item, so stale content is cleared from the views.
        if ((dirtyFlags & 0x50L) != 0L) {
            titleColor = titleNull ? null : rawTitleColor;
            boundItem3 = hasItem3 ? rawItem3 : null;
            titleText = titleNull ? "" : rawTitleString;
            boundItem0 = hasItem0 ? rawItem0 : null;
            boundItem2 = hasItem2 ? rawItem2 : null;
            descriptionText = descriptionNull ? "" : rawDescriptionString;
            boundItem1 = hasItem1 ? rawItem1 : null;
            descriptionColor = descriptionNull ? null : rawDescriptionColor;
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            this.closeButton.setOnClickListener(mHandlerCloseClick);
            // Every row gets the same handler, which the row binding uses for its own clicks.
            this.item1.setHandler(handler);
            this.item2.setHandler(handler);
            this.item3.setHandler(handler);
            this.item4.setHandler(handler);
        }

        if ((dirtyFlags & 0x50L) != 0L) {
            // Rows are offset by one: item1 gets entry 0 and pairs with separator mboundView3,
            // item4 gets entry 3 and pairs with mboundView6.
            this.closeButton.setVisibility(closeButtonVisibility);
            this.item1.setBackground(itemBackgroundColor);
            this.item1.setItem(boundItem0);
            this.item1.setVisibility(item0Visibility);
            this.item2.setBackground(itemBackgroundColor);
            this.item2.setItem(boundItem1);
            this.item2.setVisibility(item1Visibility);
            this.item3.setBackground(itemBackgroundColor);
            this.item3.setItem(boundItem2);
            this.item3.setVisibility(item2Visibility);
            this.item4.setBackground(itemBackgroundColor);
            this.item4.setItem(boundItem3);
            this.item4.setVisibility(item3Visibility);
            TextViewBindingAdapter.setText(this.mboundView2, titleText);
            this.mboundView2.setVisibility(titleVisibility);
            // Colors from popUpDisplay are applied through DataBinder; title and description each
            // use their own background, while all four rows share itemBackgroundColor and all
            // separators share separatorColor.
            DataBinder.setBackground(this.mboundView2, titleBackgroundColor);
            DataBinder.setTextColor(this.mboundView2, titleColor);
            DataBinder.setBackground(this.mboundView3, separatorColor);
            this.mboundView3.setVisibility(item0Visibility);
            DataBinder.setBackground(this.mboundView4, separatorColor);
            this.mboundView4.setVisibility(item1Visibility);
            DataBinder.setBackground(this.mboundView5, separatorColor);
            this.mboundView5.setVisibility(item2Visibility);
            DataBinder.setBackground(this.mboundView6, separatorColor);
            this.mboundView6.setVisibility(item3Visibility);
            TextViewBindingAdapter.setText(this.mboundView7, descriptionText);
            this.mboundView7.setVisibility(descriptionVisibility);
            DataBinder.setBackground(this.mboundView7, descriptionBackgroundColor);
            DataBinder.setTextColor(this.mboundView7, descriptionColor);
        }

        // Row indices never change, so they are set only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.item1.setIndex(0);
            this.item2.setIndex(1);
            this.item3.setIndex(2);
            this.item4.setIndex(3);
        }

        // Flushes each row's pending bindings in this same pass, so the values set above appear
        // without waiting for the rows' separate rebinds.
        executeBindingsOn(this.item1);
        executeBindingsOn(this.item2);
        executeBindingsOn(this.item3);
        executeBindingsOn(this.item4);
    }

    @NonNull
    public static PopUpActivityListFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpActivityListFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for the layout; the cast relies on this
        // layout mapping to this class.
        return (PopUpActivityListFullBinding) DataBindingUtil.inflate(inflater,
                jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_full, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopUpActivityListFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpActivityListFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and not attached, then goes through bind, which checks
        // the root tag.
        return bind(inflater.inflate(jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_full, null, false),
                bindingComponent);
    }

    @NonNull
    public static PopUpActivityListFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopUpActivityListFullBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root view carries this tag; any other view, including one with no
        // tag, is rejected with a RuntimeException before any field is cast.
        if (!"layout/pop_up_activity_list_full_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new PopUpActivityListFullBinding(bindingComponent, view);
    }

    /**
     * Close-button listener that forwards each click, with the clicked view, to the current
     * handler's close method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ListClickHandler value;

        public OnClickListenerImpl setValue(ListClickHandler value) {
            this.value = value;
            // Returning null for a null handler makes executeBindings clear the button's listener
            // instead of installing one that would call close on null.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.close(arg0);
        }
    }
}
