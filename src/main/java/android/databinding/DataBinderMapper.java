/*
 * Maps layout resource ids and view tags to data-binding classes. getLayoutId turns a tag string
 * into a layout id, getDataBinder turns that id plus a view into a binding by calling the matching
 * bind method, and convertBrIdToString turns a binding property index back into its name. Each
 * returns null or 0 when the input matches nothing, so callers must check the result.
 */
package android.databinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View view,
      int layoutId) {
    // Each case passes the view and component to the bind method for that layout; any id not
    // listed falls through to the null return below.
    switch(layoutId) {
      case net.nortavan.logpush.R.layout.list_item_full:
        return net.nortavan.logpush.databinding.ListItemFullBinding.bind(view, bindingComponent);
      case net.nortavan.logpush.R.layout.list_item_left:
        return net.nortavan.logpush.databinding.ListItemLeftBinding.bind(view, bindingComponent);
      case net.nortavan.logpush.R.layout.list_item_right:
        return net.nortavan.logpush.databinding.ListItemRightBinding.bind(view, bindingComponent);
      case jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_basic:
        return net.nortavan.logpush.databinding.PopUpActivityBasicBinding.bind(view, bindingComponent);
      case jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_image:
        return net.nortavan.logpush.databinding.PopUpActivityImageBinding.bind(view, bindingComponent);
      case jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_full:
        return net.nortavan.logpush.databinding.PopUpActivityListFullBinding.bind(view, bindingComponent);
      case jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_left:
        return net.nortavan.logpush.databinding.PopUpActivityListLeftBinding.bind(view, bindingComponent);
      case jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_right:
        return net.nortavan.logpush.databinding.PopUpActivityListRightBinding.bind(view, bindingComponent);
    }
    return null;
  }

  android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] view,
      int layoutId) {
    // The multi-view variant matches no layout, so it returns null for every input.
    return null;
  }

  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash narrows the search to one case before the exact string check; the
    // equals call rejects a different tag that shares the hash, which then breaks out to the 0
    // return.
    final int code = tag.hashCode();
    switch(code) {
      case -1792759955: {
        if(tag.equals("layout/pop_up_activity_image_0")) {
          return jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_image;
        }
        break;
      }
      case -976974000: {
        if(tag.equals("layout/list_item_full_0")) {
          return net.nortavan.logpush.R.layout.list_item_full;
        }
        break;
      }
      case -820146488: {
        if(tag.equals("layout/list_item_left_0")) {
          return net.nortavan.logpush.R.layout.list_item_left;
        }
        break;
      }
      case 231483874: {
        if(tag.equals("layout/pop_up_activity_list_full_0")) {
          return jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_full;
        }
        break;
      }
      case 257780096: {
        if(tag.equals("layout/pop_up_activity_basic_0")) {
          return jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_basic;
        }
        break;
      }
      case 297910187: {
        if(tag.equals("layout/pop_up_activity_list_right_0")) {
          return jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_right;
        }
        break;
      }
      case 388311386: {
        if(tag.equals("layout/pop_up_activity_list_left_0")) {
          return jp.garvazo.oshushipuzzle.R.layout.pop_up_activity_list_left;
        }
        break;
      }
      case 1490421757: {
        if(tag.equals("layout/list_item_right_0")) {
          return net.nortavan.logpush.R.layout.list_item_right;
        }
        break;
      }
    }
    return 0;
  }

  String convertBrIdToString(int id) {
    // Out-of-range ids return null instead of throwing; with seven keys, id 5 returns
    // "popUpDisplay" and id 7 returns null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * Index order must match the BR constants, from _all at 0 to visibility at 6, so adding or
     * reordering a key here needs the same change there.
     */
    static String[] sKeys = new String[]{
      "_all",
      "background",
      "handler",
      "index",
      "item",
      "popUpDisplay",
      "visibility"};
  }
}
