/*
 * Binds a pop-up layout's views to a display model and a click handler, so that title, body,
 * image, close button and up to two buttons show or hide to match the model. The constructor looks
 * up the views, then marks everything dirty. setPopUpDisplay and setHandler each set their own
 * dirty bit and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes only the affected values onto the views. The static bind and inflate
 * methods are the entry points that create an instance from a view or an inflated layout.
 */
package net.nortavan.logpush.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.nortavan.logpush.R;

/**
 * Holds one layout's views and the two bound variables; every view update happens in
 * executeBindings, so setters only record what changed.
 */
public class PopUpActivityBasicBinding extends android.databinding.ViewDataBinding {

    /**
     * No included sub-layouts are used, so this stays null and is passed as such to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the pop_up view is found by its id, at slot 10; the other ten views are found by
        // their binding tags and placed in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pop_up, 10);
    }
    // views
    @NonNull
    public final android.widget.Button button1;
    @NonNull
    public final android.widget.Button button2;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageButton imageButton1;
    @NonNull
    public final android.widget.ImageButton imageButton2;
    /**
     * The root, the title text, the body text and the button row have no ids, so they are
     * reachable only through these private fields.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Found by id rather than by tag, which is why the constructor does not clear its tag as it
     * does for the other views.
     */
    @NonNull
    public final net.nortavan.logpop.RoundedLinearLayout popUp;
    // variables
    @Nullable
    private net.nortavan.logpop.PopUpDisplay mPopUpDisplay;
    /**
     * Supplies the click callbacks; when it is null, executeBindings leaves every click listener
     * null, so the button and close taps do nothing.
     */
    @Nullable
    private net.nortavan.logpop.BasicClickHandler mHandler;
    /**
     * Created the first time a handler is bound and then reused, so later handler changes only
     * swap the handler inside the existing listener objects.
     */
    private OnClickListenerImpl mButton2ClickListener;
    private OnClickListenerImpl1 mButton1ClickListener;
    private OnClickListenerImpl2 mCloseClickListener;

    public PopUpActivityBasicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 11 slots, one per tagged view plus the id-mapped pop_up view; each
        // cast below relies on the layout placing the expected view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.button1 = (android.widget.Button) bindings[7];
        // Clearing the binding tags stops them showing up as ordinary view tags once the views
        // have been mapped.
        this.button1.setTag(null);
        this.button2 = (android.widget.Button) bindings[5];
        this.button2.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[9];
        this.closeButton.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.imageButton1 = (android.widget.ImageButton) bindings[8];
        this.imageButton1.setTag(null);
        this.imageButton2 = (android.widget.ImageButton) bindings[6];
        this.imageButton2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.popUp = (net.nortavan.logpop.RoundedLinearLayout) bindings[10];
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, after every view field is set, because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    /**
     * Forces a full refresh: bit 0x4 is tested by both the display check (0x5) and the handler
     * check (0x6) in executeBindings, so every view is updated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value of
                // mDirtyFlags; bit 0x1 means the display changed, 0x2 the handler changed and 0x4
                // a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is between a setter or invalidateAll and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 5 = popUpDisplay, 2 = handler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5 or 2, telling the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setPopUpDisplay((net.nortavan.logpop.PopUpDisplay) variable);
        }
        else if (2 == variableId) {
            setHandler((net.nortavan.logpop.BasicClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first and then sets bit 0x1, so a rebind that follows sees the new value; a
     * null model hides every part of the pop-up on the next rebind.
     */
    public void setPopUpDisplay(@Nullable net.nortavan.logpop.PopUpDisplay PopUpDisplay) {
        this.mPopUpDisplay = PopUpDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that the variable with id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.PopUpDisplay getPopUpDisplay() {
        return mPopUpDisplay;
    }
    /**
     * Sets bit 0x2, which in executeBindings only refreshes the five click listeners and leaves
     * visibility and content untouched.
     */
    public void setHandler(@Nullable net.nortavan.logpop.BasicClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.BasicClickHandler getHandler() {
        return mHandler;
    }

    /**
     * No observable fields are tracked, since the constructor passes a count of zero, so no field
     * change ever starts a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in three stages: read every model value into locals, pick the button objects to use,
     * then write to the views only in the blocks whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // method leaves its bit set for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into locals so that the whole pass works on one consistent pair of values even if
        // a setter changes the fields meanwhile.
        net.nortavan.logpop.PopUpDisplay popUpDisplay = mPopUpDisplay;
        net.nortavan.logpop.BasicClickHandler handler = mHandler;
        boolean popUpDisplayIsStringButtonInt1 = false;
        android.graphics.drawable.Drawable popUpDisplayTitleBackgroundDrawable = null;
        java.util.List<net.nortavan.logpop.Button> popUpDisplayButtons = null;
        net.nortavan.logpop.DecoratedString popUpDisplayBody = null;
        java.lang.String popUpDisplayImage = null;
        android.view.View.OnClickListener handlerOnClickButton2AndroidViewViewOnClickListener = null;
        boolean popUpDisplayIsImageButtonInt0 = false;
        java.lang.String popUpDisplayBackgroundColor = null;
        java.lang.String popUpDisplayButtonsButton0Image = null;
        java.lang.String popUpDisplayButtonsButton1Image = null;
        boolean popUpDisplayIsStringButtonInt0 = false;
        boolean popUpDisplayIsImageButtonInt1 = false;
        android.view.View.OnClickListener handlerOnClickButton1AndroidViewViewOnClickListener = null;
        java.lang.Boolean popUpDisplayShowCloseButton = null;
        java.lang.String popUpDisplayBodyString = null;
        java.lang.String popUpDisplayTitleString = null;
        int buttonsSize = 0;
        net.nortavan.logpop.DecoratedString popUpDisplayTitle = null;
        int button1Visible = 0;
        int button2Visible = 0;
        int imageButton1Visible = 0;
        int imageButton2Visible = 0;
        int imageVisible = 0;
        int closeButtonVisible = 0;
        int titleVisible = 0;
        int bodyVisible = 0;
        int buttonsVisible = 0;
        net.nortavan.logpop.ColorWithAlpha titleColorWithAlpha = null;
        net.nortavan.logpop.ColorWithAlpha bodyColorWithAlpha = null;
        android.graphics.drawable.Drawable popUpDisplayBackgroundDrawable = null;
        android.view.View.OnClickListener handlerOnCloseAndroidViewViewOnClickListener = null;
        net.nortavan.logpop.Button popUpDisplayButtonsButton0 = null;
        net.nortavan.logpop.Button popUpDisplayButtonsButton1 = null;
        net.nortavan.logpop.Button stringButton0 = null;
        net.nortavan.logpop.Button stringButton1 = null;
        java.lang.String imageButton0Image = null;
        java.lang.String imageButton1Image = null;

        // Runs when the display changed or everything was invalidated; with a null display every
        // boolean stays false and every reference stays null, so each part ends up GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (popUpDisplay != null) {
                    // read popUpDisplay.isStringButton(1)
                    popUpDisplayIsStringButtonInt1 = popUpDisplay.isStringButton(1);
                    // read popUpDisplay.titleBackgroundDrawable()
                    popUpDisplayTitleBackgroundDrawable = popUpDisplay.titleBackgroundDrawable();
                    // read popUpDisplay.buttons()
                    popUpDisplayButtons = popUpDisplay.buttons();
                    // read popUpDisplay.image()
                    popUpDisplayImage = popUpDisplay.image();
                    // read popUpDisplay.body()
                    popUpDisplayBody = popUpDisplay.body();
                    // read popUpDisplay.isImageButton(0)
                    popUpDisplayIsImageButtonInt0 = popUpDisplay.isImageButton(0);
                    // read popUpDisplay.backgroundColor()
                    popUpDisplayBackgroundColor = popUpDisplay.backgroundColor();
                    // read popUpDisplay.showCloseButton()
                    popUpDisplayShowCloseButton = popUpDisplay.showCloseButton();
                    // read popUpDisplay.bodyString()
                    popUpDisplayBodyString = popUpDisplay.bodyString();
                    // read popUpDisplay.isStringButton(0)
                    popUpDisplayIsStringButtonInt0 = popUpDisplay.isStringButton(0);
                    // read popUpDisplay.backgroundDrawable()
                    popUpDisplayBackgroundDrawable = popUpDisplay.backgroundDrawable();
                    // read popUpDisplay.title()
                    popUpDisplayTitle = popUpDisplay.title();
                    // read popUpDisplay.titleString()
                    popUpDisplayTitleString = popUpDisplay.titleString();
                    // read popUpDisplay.isImageButton(1)
                    popUpDisplayIsImageButtonInt1 = popUpDisplay.isImageButton(1);
                }
                // Beyond 0x5 the dirty bits record which branch each condition took, for example
                // 0x1000000 when isStringButton(1) holds and 0x400000 when isImageButton(1) holds;
                // the button reads below test these bits.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayIsStringButtonInt1) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Bit 0x400 records that isImageButton(0) holds; together with 0x100 from the next
                // check it decides whether the first button is read.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayIsImageButtonInt0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Bit 0x100 records that isStringButton(0) holds, and 0x80 the opposite case.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayIsStringButtonInt0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // Bit 0x40000 and 0x400000 record that isImageButton(1) holds; only 0x400000 is
                // later used to read that button's image.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayIsImageButtonInt1) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read popUpDisplay.isStringButton(1) ? View.VISIBLE : View.GONE
                    button2Visible = popUpDisplayIsStringButtonInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read popUpDisplay.image() == null
                    boolean popUpDisplayImageNull = popUpDisplayImage == null;
                    // read popUpDisplay.body() == null
                    boolean popUpDisplayBodyNull = popUpDisplayBody == null;
                    // read popUpDisplay.isImageButton(0) ? View.VISIBLE : View.GONE
                    imageButton1Visible = popUpDisplayIsImageButtonInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read safeUnbox(popUpDisplay.showCloseButton())
                    boolean showCloseButton = android.databinding.DynamicUtil.safeUnbox(popUpDisplayShowCloseButton);
                    // read popUpDisplay.isStringButton(0) ? View.VISIBLE : View.GONE
                    button1Visible = popUpDisplayIsStringButtonInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read popUpDisplay.title() == null
                    boolean popUpDisplayTitleNull = popUpDisplayTitle == null;
                    // read popUpDisplay.isImageButton(1) ? View.VISIBLE : View.GONE
                    imageButton2Visible = popUpDisplayIsImageButtonInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                // These records for image, body, close button and title are set, but the later
                // code decides visibility straight from the local booleans.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayImageNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayBodyNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // safeUnbox has turned a null showCloseButton into false, so a model that gives no
                // answer hides the close button.
                if((dirtyFlags & 0x5L) != 0) {
                    if(showCloseButton) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayTitleNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read popUpDisplay.buttons().size()
                    if (popUpDisplayButtons != null) {
                        // A null list leaves buttonsSize at 0, which then hides the whole button
                        // row.
                        buttonsSize = popUpDisplayButtons.size();
                    }
                    // read popUpDisplay.body().colorWithAlpha()
                    if (popUpDisplayBody != null) {
                        // A null body or title leaves its colour null, and the matching text view
                        // is hidden anyway.
                        bodyColorWithAlpha = popUpDisplayBody.colorWithAlpha();
                    }
                    // read popUpDisplay.title().colorWithAlpha()
                    if (popUpDisplayTitle != null) {
                        titleColorWithAlpha = popUpDisplayTitle.colorWithAlpha();
                    }
                    // read popUpDisplay.image() == null ? View.GONE : View.VISIBLE
                    imageVisible = popUpDisplayImageNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read popUpDisplay.body() == null ? View.GONE : View.VISIBLE
                    bodyVisible = popUpDisplayBodyNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read popUpDisplay.showCloseButton() ? View.VISIBLE : View.GONE
                    closeButtonVisible = showCloseButton ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read popUpDisplay.title() == null ? View.GONE : View.VISIBLE
                    titleVisible = popUpDisplayTitleNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read popUpDisplay.buttons().size() == 0
                    boolean popUpDisplayButtonsEmpty = buttonsSize == 0;
                // An empty or null button list sets 0x4000000 and makes the row GONE; for example
                // a list of size 2 gives buttonsSize 2 and the row VISIBLE.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayButtonsEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read popUpDisplay.buttons().size() == 0 ? View.GONE : View.VISIBLE
                    buttonsVisible = popUpDisplayButtonsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs when the handler changed or everything was invalidated; each listener object is
        // created at most once and then given the current handler.
        if ((dirtyFlags & 0x6L) != 0) {
                if (handler != null) {
                    // read handler::onClickButton2
                    handlerOnClickButton2AndroidViewViewOnClickListener = (((mButton2ClickListener == null) ? (mButton2ClickListener = new OnClickListenerImpl()) : mButton2ClickListener).setValue(handler));
                    // read handler::onClickButton1
                    handlerOnClickButton1AndroidViewViewOnClickListener = (((mButton1ClickListener == null) ? (mButton1ClickListener = new OnClickListenerImpl1()) : mButton1ClickListener).setValue(handler));
                    // read handler::close
                    handlerOnCloseAndroidViewViewOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new OnClickListenerImpl2()) : mCloseClickListener).setValue(handler));
                }
        }
        // the second button is only read when isStringButton(1) or isImageButton(1) holds
        if ((dirtyFlags & 0x1400000L) != 0) {
                // For example, with isStringButton(1) true, bit 0x1000000 is set and the second
                // button object is fetched here for button2.
                if (popUpDisplayButtons != null) {
                    // read popUpDisplay.buttons().get(1)
                    popUpDisplayButtonsButton1 = popUpDisplayButtons.get(1);
                }
                // The image string is only wanted when the second button is shown as an image
                // button, so the read is skipped for a text button.
                if ((dirtyFlags & 0x400000L) != 0) {
                    if (popUpDisplayButtonsButton1 != null) {
                        // read popUpDisplay.buttons().get(1).image()
                        popUpDisplayButtonsButton1Image = popUpDisplayButtonsButton1.image();
                    }
                }
        }
        // the first button is only read when isStringButton(0) or isImageButton(0) holds
        if ((dirtyFlags & 0x500L) != 0) {
                // For example, with isStringButton(0) true and isImageButton(0) false, bit 0x100
                // is set, the first button is fetched and its image is not read.
                if (popUpDisplayButtons != null) {
                    // read popUpDisplay.buttons().get(0)
                    popUpDisplayButtonsButton0 = popUpDisplayButtons.get(0);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (popUpDisplayButtonsButton0 != null) {
                        // read popUpDisplay.buttons().get(0).image()
                        popUpDisplayButtonsButton0Image = popUpDisplayButtonsButton0.image();
                    }
                }
        }
        // Each view gets its button only if the model says that slot is of its kind; otherwise it
        // gets null, so a text button and an image button never both receive the same slot.
        if ((dirtyFlags & 0x5L) != 0) {
                stringButton0 = popUpDisplayIsStringButtonInt0 ? popUpDisplayButtonsButton0 : null;
                imageButton0Image = popUpDisplayIsImageButtonInt0 ? popUpDisplayButtonsButton0Image : null;
                imageButton1Image = popUpDisplayIsImageButtonInt1 ? popUpDisplayButtonsButton1Image : null;
                stringButton1 = popUpDisplayIsStringButtonInt1 ? popUpDisplayButtonsButton1 : null;
        }

        // button1 and imageButton1 share one listener, as do button2 and imageButton2, so both
        // forms of a slot send taps to the same handler method.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button1.setOnClickListener(handlerOnClickButton1AndroidViewViewOnClickListener);
            this.button2.setOnClickListener(handlerOnClickButton2AndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(handlerOnCloseAndroidViewViewOnClickListener);
            this.imageButton1.setOnClickListener(handlerOnClickButton1AndroidViewViewOnClickListener);
            this.imageButton2.setOnClickListener(handlerOnClickButton2AndroidViewViewOnClickListener);
        }
        // Visibility is set before content for each view; all these writes use values computed in
        // this pass, never the fields directly.
        if ((dirtyFlags & 0x5L) != 0) {
            this.button1.setVisibility(button1Visible);
            // Receives null when slot 0 is not a text button, and the button is then also GONE.
            net.nortavan.logpop.DataBinder.setupButton(this.button1, stringButton0);
            this.button2.setVisibility(button2Visible);
            net.nortavan.logpop.DataBinder.setupButton(this.button2, stringButton1);
            this.closeButton.setVisibility(closeButtonVisible);
            this.image.setVisibility(imageVisible);
            // Receives the model's image string, or null when no image is given, in which case the
            // view is also GONE.
            net.nortavan.logpop.DataBinder.setImageUrl(this.image, popUpDisplayImage);
            this.imageButton1.setVisibility(imageButton1Visible);
            net.nortavan.logpop.DataBinder.setImageUrl(this.imageButton1, imageButton0Image);
            this.imageButton2.setVisibility(imageButton2Visible);
            net.nortavan.logpop.DataBinder.setImageUrl(this.imageButton2, imageButton1Image);
            // The title view takes its background drawable, text, visibility and text colour from
            // the model, while the body view takes a background colour string instead of a
            // drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, popUpDisplayTitleBackgroundDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, popUpDisplayTitleString);
            this.mboundView2.setVisibility(titleVisible);
            net.nortavan.logpop.DataBinder.setTextColor(this.mboundView2, titleColorWithAlpha);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, popUpDisplayBodyString);
            this.mboundView3.setVisibility(bodyVisible);
            net.nortavan.logpop.DataBinder.setBackground(this.mboundView3, popUpDisplayBackgroundColor);
            net.nortavan.logpop.DataBinder.setTextColor(this.mboundView3, bodyColorWithAlpha);
            // The button row gets the model's background drawable and is hidden when there are no
            // buttons.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, popUpDisplayBackgroundDrawable);
            this.mboundView4.setVisibility(buttonsVisible);
        }
    }

    /**
     * Uses the default binding component; the overload below passes the work to
     * DataBindingUtil.inflate.
     */
    @NonNull
    public static PopUpActivityBasicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopUpActivityBasicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout into an optional parent and returns its binding cast to this type.
        return (PopUpActivityBasicBinding) android.databinding.DataBindingUtil.inflate(inflater, jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_basic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopUpActivityBasicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopUpActivityBasicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_basic, null, false), bindingComponent);
    }
    @NonNull
    public static PopUpActivityBasicBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopUpActivityBasicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be the layout's binding tag; any other view, including one with no
        // tag, raises a RuntimeException instead of being mapped.
        if (!"layout/pop_up_activity_basic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopUpActivityBasicBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.nortavan.logpop.BasicClickHandler value;
        /**
         * Returns null when given a null handler, so a caller that passes the result to
         * setOnClickListener clears the listener instead of setting one that would fail on tap.
         */
        public OnClickListenerImpl1 setValue(net.nortavan.logpop.BasicClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards taps from button1 and imageButton1 to onClickButton1 of the stored handler.
            this.value.onClickButton1(arg0);
        }
    }
    /**
     * Forwards taps from button2 and imageButton2 to onClickButton2 of the stored handler, using
     * the same setValue rule.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.nortavan.logpop.BasicClickHandler value;
        public OnClickListenerImpl setValue(net.nortavan.logpop.BasicClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickButton2(arg0);
        }
    }
    /**
     * Forwards close-button taps to the handler's close method, using the same setValue rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.nortavan.logpop.BasicClickHandler value;
        public OnClickListenerImpl2 setValue(net.nortavan.logpop.BasicClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0);
        }
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
