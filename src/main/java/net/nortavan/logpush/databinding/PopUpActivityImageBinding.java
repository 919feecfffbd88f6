/*
 * Binds a pop-up layout to a PopUpDisplay model and a BasicClickHandler; the layout has an
 * optional picture, up to two buttons (each shown as text or as an image) and a close control. The
 * constructor maps the inflated views once and schedules a first pass. The setters record what
 * changed in a shared dirty-flag word and request a rebind. executeBindings then takes and clears
 * those flags under the object lock. It reads the model only when model bits are set, wires click
 * listeners only when handler bits are set, and pushes visibility, button content and image URLs
 * into the views. The static inflate and bind methods create instances, and bind checks the root
 * view's layout tag first.
 */
package net.nortavan.logpush.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import net.nortavan.logpush.R;

@SuppressWarnings("unchecked")
public class PopUpActivityImageBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null and only tagged views plus the id-listed
     * view are collected.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is found by its id rather than by a binding tag and lands in slot 8 of
        // the mapped array; slots 0 to 7 hold the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.image, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button button1;
    @android.support.annotation.NonNull
    public final android.widget.Button button2;
    @android.support.annotation.NonNull
    public final android.widget.ImageView closeButton;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout buttonContainer;
    /**
     * Exposed to callers only; executeBindings never reads or writes this view.
     */
    @android.support.annotation.NonNull
    public final net.nortavan.logpop.RoundedLinearLayout image;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageButton1;
    @android.support.annotation.NonNull
    public final android.widget.ImageButton imageButton2;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The picture view, whose visibility and URL both come from popUpDisplay.image().
     */
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private net.nortavan.logpop.PopUpDisplay mPopUpDisplay;
    @Nullable
    private net.nortavan.logpop.BasicClickHandler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickButton2AndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnClickButton1AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerCloseAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 popUpDisplay, 0x2 handler, 0x4 invalidate all; higher bits are derived branches
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopUpActivityImageBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the total slot count: eight tagged views plus the image view added through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.button1 = (android.widget.Button) bindings[5];
        // Clearing each mapped view's binding tag leaves the root as the only view still carrying
        // a layout tag, which setRootTag then records.
        this.button1.setTag(null);
        this.button2 = (android.widget.Button) bindings[3];
        this.button2.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[7];
        this.closeButton.setTag(null);
        this.image = (net.nortavan.logpop.RoundedLinearLayout) bindings[8];
        this.imageButton1 = (android.widget.ImageButton) bindings[6];
        this.imageButton1.setTag(null);
        this.imageButton2 = (android.widget.ImageButton) bindings[4];
        this.imageButton2.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.buttonContainer = (android.widget.LinearLayout) bindings[2];
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass, so the views reflect the
        // current (initially null) variables even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 alone passes both the 0x5
                // model test and the 0x6 handler test in executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one set by a setter whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: popUpDisplay, 2: handler
        if (5 == variableId) {
            setPopUpDisplay((net.nortavan.logpop.PopUpDisplay) variable);
        }
        else if (2 == variableId) {
            setHandler((net.nortavan.logpop.BasicClickHandler) variable);
        }
        else {
            // An unknown id leaves both variables untouched and reports false, so the caller can
            // tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopUpDisplay(@Nullable net.nortavan.logpop.PopUpDisplay PopUpDisplay) {
        // The field is written before its bit is set, so a pass that sees bit 0x1 also sees the
        // new model.
        this.mPopUpDisplay = PopUpDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 5 matches the id setVariable accepts for this variable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.PopUpDisplay getPopUpDisplay() {
        return mPopUpDisplay;
    }
    public void setHandler(@Nullable net.nortavan.logpop.BasicClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the id setVariable accepts for the handler.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public net.nortavan.logpop.BasicClickHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark anything dirty
        // and always report false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the shared word inside the lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of having them wiped; the branch
            // bits OR-ed in below live only in this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String popUpDisplayImageButton1Url = null;
        net.nortavan.logpop.Button popUpDisplayButtonList1Button2 = null;
        boolean popUpDisplayIsStringButton1 = false;
        boolean popUpDisplayImageNull = false;
        int buttonContainerVisibility = 0;
        java.lang.String popUpDisplayButtonList1Image = null;
        boolean popUpDisplayIsImageButton1 = false;
        net.nortavan.logpop.Button popUpDisplayButtonList0Button1 = null;
        java.lang.String popUpDisplayImage = null;
        // Both variables are read once into locals, so a setter racing with this pass cannot
        // change the values partway through.
        net.nortavan.logpop.PopUpDisplay popUpDisplay = mPopUpDisplay;
        net.nortavan.logpop.BasicClickHandler handler = mHandler;
        boolean popUpDisplayIsImageButton0 = false;
        boolean popUpDisplayShowCloseButton = false;
        int popUpDisplayImageVisibility = 0;
        java.util.List<net.nortavan.logpop.Button> popUpDisplayButtonList = null;
        int popUpDisplayButtonListSize = 0;
        boolean popUpDisplayButtonListSizeEq0 = false;
        java.lang.String popUpDisplayImageButton2Url = null;
        java.lang.String popUpDisplayButtonList0Image = null;
        int popUpDisplayShowCloseButtonVisibility = 0;
        boolean popUpDisplayIsStringButton0 = false;
        java.lang.Boolean popUpDisplayShowCloseButton1 = null;
        int popUpDisplayIsStringButton0Visibility = 0;
        int popUpDisplayIsStringButton1Visibility = 0;
        int popUpDisplayIsImageButton0Visibility = 0;
        int popUpDisplayIsImageButton1Visibility = 0;
        net.nortavan.logpop.Button popUpDisplayStringButton0 = null;
        net.nortavan.logpop.Button popUpDisplayStringButton1 = null;
        android.view.View.OnClickListener handlerOnClickButton2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerOnClickButton1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCloseAndroidViewViewOnClickListener = null;

        // When popUpDisplay is null every local keeps its default: the button flags stay false so
        // all four buttons go GONE, the image stays null so the picture goes GONE, the list stays
        // null so its size is 0 and the container goes GONE, and the null showCloseButton unboxes
        // to false so the close control goes GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (popUpDisplay != null) {
                    // read popUpDisplay.isStringButton(1)
                    popUpDisplayIsStringButton1 = popUpDisplay.isStringButton(1);
                    // read popUpDisplay.buttons
                    popUpDisplayButtonList = popUpDisplay.buttons();
                    // read popUpDisplay.image
                    popUpDisplayImage = popUpDisplay.image();
                    // read popUpDisplay.isImageButton(0)
                    popUpDisplayIsImageButton0 = popUpDisplay.isImageButton(0);
                    // read popUpDisplay.showCloseButton
                    popUpDisplayShowCloseButton1 = popUpDisplay.showCloseButton();
                    // read popUpDisplay.isStringButton(0)
                    popUpDisplayIsStringButton0 = popUpDisplay.isStringButton(0);
                    // read popUpDisplay.isImageButton(1)
                    popUpDisplayIsImageButton1 = popUpDisplay.isImageButton(1);
                }
                // These branch bits record which side of each condition was taken, so the
                // button-reading blocks further down know whether a slot is needed. For example
                // isImageButton(0) true sets 0x40, which later passes the 0x50 test and also the
                // 0x40 test that fetches the first button's image URL.
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayIsImageButton0) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // isStringButton(0) true sets 0x10, which on its own passes the 0x50 test, so
                    // the first Button object is fetched but not its image.
                    if(popUpDisplayIsStringButton0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(popUpDisplayIsImageButton1) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    // isStringButton(1) true sets 0x100000, one half of the 0x140000 mask that
                    // gates reading the second button.
                    if(popUpDisplayIsStringButton1) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read popUpDisplay.image == null
                popUpDisplayImageNull = (popUpDisplayImage) == (null);
                // read popUpDisplay.isImageButton(1) ? View.VISIBLE : View.GONE
                popUpDisplayIsImageButton1Visibility = (popUpDisplayIsImageButton1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read popUpDisplay.isStringButton(1) ? View.VISIBLE : View.GONE
                popUpDisplayIsStringButton1Visibility = (popUpDisplayIsStringButton1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read popUpDisplay.showCloseButton
                popUpDisplayShowCloseButton = DynamicUtil.safeUnbox(popUpDisplayShowCloseButton1);
                // read popUpDisplay.isStringButton(0) ? View.VISIBLE : View.GONE
                popUpDisplayIsStringButton0Visibility = (popUpDisplayIsStringButton0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read popUpDisplay.isImageButton(0) ? View.VISIBLE : View.GONE
                popUpDisplayIsImageButton0Visibility = (popUpDisplayIsImageButton0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // The image-null branch bits are recorded here but no later test reads them; the
            // visibility itself comes from popUpDisplayImageNull.
            if((dirtyFlags & 0x5L) != 0) {
                if(popUpDisplayImageNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(popUpDisplayShowCloseButton) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // A null button list is treated as size 0, which hides the whole button container.
                if (popUpDisplayButtonList != null) {
                    // read popUpDisplay.buttons.size()
                    popUpDisplayButtonListSize = popUpDisplayButtonList.size();
                }
                // read popUpDisplay.image == null ? View.GONE : View.VISIBLE
                popUpDisplayImageVisibility = (popUpDisplayImageNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read popUpDisplay.showCloseButton ? View.VISIBLE : View.GONE
                popUpDisplayShowCloseButtonVisibility = (popUpDisplayShowCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read popUpDisplay.buttons.size() == 0
                popUpDisplayButtonListSizeEq0 = (popUpDisplayButtonListSize) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(popUpDisplayButtonListSizeEq0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read popUpDisplay.buttons.size() == 0 ? View.GONE : View.VISIBLE
                buttonContainerVisibility = (popUpDisplayButtonListSizeEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // With a null handler all three listeners stay null, and the
                    // setOnClickListener calls below then pass null to every clickable view.
                    if (handler != null) {
                        // read handler::onClickButton2
                        handlerOnClickButton2AndroidViewViewOnClickListener = ((mHandlerOnClickButton2AndroidViewViewOnClickListener == null) ? (mHandlerOnClickButton2AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickButton2AndroidViewViewOnClickListener).setValue(handler);
                        // read handler::onClickButton1
                        handlerOnClickButton1AndroidViewViewOnClickListener = ((mHandlerOnClickButton1AndroidViewViewOnClickListener == null) ? (mHandlerOnClickButton1AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnClickButton1AndroidViewViewOnClickListener).setValue(handler);
                        // read handler::close
                        handlerCloseAndroidViewViewOnClickListener = ((mHandlerCloseAndroidViewViewOnClickListener == null) ? (mHandlerCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerCloseAndroidViewViewOnClickListener).setValue(handler);
                    }
        }

        // the second button is only read when it is shown as a string or image button
        if ((dirtyFlags & 0x140000L) != 0) {
                // With a null list the second button stays null, so its image URL and
                // string-button value both end up null.
                if (popUpDisplayButtonList != null) {
                    // read popUpDisplay.buttons.get(1)
                    popUpDisplayButtonList1Button2 = popUpDisplayButtonList.get(1);
                }
                // Only bit 0x40000, set when isImageButton(1) was true, fetches the image URL; a
                // string button passes the Button object itself to setupButton instead.
                if((dirtyFlags & 0x40000L) != 0) {
                        if(popUpDisplayButtonList1Button2 != null) {
                            // read popUpDisplay.buttons.get(1).image
                            popUpDisplayButtonList1Image = popUpDisplayButtonList1Button2.image();
                        }
                }
        }
        // the first button is only read when it is shown as a string or image button
        if ((dirtyFlags & 0x50L) != 0) {
                // With a null list the first button stays null, so its image URL and string-button
                // value both end up null.
                if (popUpDisplayButtonList != null) {
                    // read popUpDisplay.buttons.get(0)
                    popUpDisplayButtonList0Button1 = popUpDisplayButtonList.get(0);
                }
                // Only bit 0x40, set when isImageButton(0) was true, fetches the first button's
                // image URL.
                if((dirtyFlags & 0x40L) != 0) {
                        if(popUpDisplayButtonList0Button1 != null) {
                            // read popUpDisplay.buttons.get(0).image
                            popUpDisplayButtonList0Image = popUpDisplayButtonList0Button1.image();
                        }
                }
        }

        // Each slot yields at most one non-null value per kind: the Button for a string button or
        // the URL for an image button, with null for whichever kind the slot is not.
        if ((dirtyFlags & 0x5L) != 0) {
                // read popUpDisplay.isStringButton(0) ? popUpDisplay.buttons.get(0) : null
                popUpDisplayStringButton0 = (popUpDisplayIsStringButton0) ? (popUpDisplayButtonList0Button1) : (null);
                // read popUpDisplay.isImageButton(0) ? popUpDisplay.buttons.get(0).image : null
                popUpDisplayImageButton1Url = (popUpDisplayIsImageButton0) ? (popUpDisplayButtonList0Image) : (null);
                // read popUpDisplay.isImageButton(1) ? popUpDisplay.buttons.get(1).image : null
                popUpDisplayImageButton2Url = (popUpDisplayIsImageButton1) ? (popUpDisplayButtonList1Image) : (null);
                // read popUpDisplay.isStringButton(1) ? popUpDisplay.buttons.get(1) : null
                popUpDisplayStringButton1 = (popUpDisplayIsStringButton1) ? (popUpDisplayButtonList1Button2) : (null);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Slot 0's text button and image button share the onClickButton1 listener, and slot
            // 1's pair shares onClickButton2, so either form of a button reports the same action.
            this.button1.setOnClickListener(handlerOnClickButton1AndroidViewViewOnClickListener);
            this.button2.setOnClickListener(handlerOnClickButton2AndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(handlerCloseAndroidViewViewOnClickListener);
            this.imageButton1.setOnClickListener(handlerOnClickButton1AndroidViewViewOnClickListener);
            this.imageButton2.setOnClickListener(handlerOnClickButton2AndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is set on both forms of each slot, and each is VISIBLE only when its own
            // predicate returned true.
            this.button1.setVisibility(popUpDisplayIsStringButton0Visibility);
            // setupButton receives null whenever slot 0 is not a string button, including when
            // popUpDisplay is null.
            net.nortavan.logpop.DataBinder.setupButton(this.button1, popUpDisplayStringButton0);
            this.button2.setVisibility(popUpDisplayIsStringButton1Visibility);
            net.nortavan.logpop.DataBinder.setupButton(this.button2, popUpDisplayStringButton1);
            this.closeButton.setVisibility(popUpDisplayShowCloseButtonVisibility);
            this.imageButton1.setVisibility(popUpDisplayIsImageButton0Visibility);
            // setImageUrl receives null whenever slot 0 is not an image button.
            net.nortavan.logpop.DataBinder.setImageUrl(this.imageButton1, popUpDisplayImageButton1Url);
            this.imageButton2.setVisibility(popUpDisplayIsImageButton1Visibility);
            net.nortavan.logpop.DataBinder.setImageUrl(this.imageButton2, popUpDisplayImageButton2Url);
            this.mboundView1.setVisibility(popUpDisplayImageVisibility);
            // The picture's URL is passed even when it is null, after the view's visibility has
            // already been set to GONE for that case.
            net.nortavan.logpop.DataBinder.setImageUrlFitWidth(this.mboundView1, popUpDisplayImage);
            // Set last, after both slots are configured, from the button count computed earlier.
            this.buttonContainer.setVisibility(buttonContainerVisibility);
        }
    }

    /**
     * Forwards clicks to the bound handler's onClickButton2; the binding attaches it to button2
     * and imageButton2.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private net.nortavan.logpop.BasicClickHandler value;
        public OnClickListenerImpl setValue(net.nortavan.logpop.BasicClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets a caller use the result directly as "no
            // listener"; this class only calls it with a non-null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickButton2(arg0); 
        }
    }
    /**
     * Forwards clicks to onClickButton1; attached to button1 and imageButton1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private net.nortavan.logpop.BasicClickHandler value;
        public OnClickListenerImpl1 setValue(net.nortavan.logpop.BasicClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickButton1(arg0); 
        }
    }
    /**
     * Forwards clicks to the handler's close method; attached only to closeButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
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
    /**
     * Uses the application-wide default DataBindingComponent.
     */
    @android.support.annotation.NonNull
    public static PopUpActivityImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PopUpActivityImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, attaching to root
        // only when attachToRoot is true.
        return (PopUpActivityImageBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_image, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PopUpActivityImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent by passing the default component to the two-argument overload.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PopUpActivityImageBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then handed to bind, which checks
        // its layout tag.
        return bind(inflater.inflate(jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_image, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PopUpActivityImageBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Binds an already inflated view using the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PopUpActivityImageBinding bind(@android.support.annotation.NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, or none, throws a
        // RuntimeException that includes the tag found.
        if (!"layout/pop_up_activity_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopUpActivityImageBinding(bindingComponent, view);
    }
}
