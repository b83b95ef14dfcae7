package com.melmetor.fenbevio;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melmetor.fenbevio.databinding.FragmentWebBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneNoticeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneNoticeV2BindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneSwipeBindingImpl;
import com.melmetor.fenbevio.databinding.FragmentZoneSwipeListBindingImpl;
import com.melmetor.fenbevio.databinding.InboxItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.InviteZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.LayoutLicensePlateAutoItemBindingImpl;
import com.melmetor.fenbevio.databinding.LayoutLoadingProgressBindingImpl;
import com.melmetor.fenbevio.databinding.MenuLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.MenuPaymentItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.MessageItemDateLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.MessageItemLayoutOtherBindingImpl;
import com.melmetor.fenbevio.databinding.MessageItemLayoutSelfBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryItemHeaderLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryItemV2LayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryLoadingMoreLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ParkingHistoryNoMoreLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentCardLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemCardBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemEmptyBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemInvoiceBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PaymentSelectionItemLayoutV2BindingImpl;
import com.melmetor.fenbevio.databinding.PromocodeItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.PromocodeZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.StickerCityItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.StickerZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.SubscriptionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ThirdMapAppSelectionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.TipOptionItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.VehicleItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03FooterBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03NormalBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03ShimmerBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardItem03UnsupportedBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeDrivingItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeFinalItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeItemLayout02BindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeNearbyItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeNoZoneItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipePoiItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeSearchItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneCardSwipeZoomItemLayoutBindingImpl;
import com.melmetor.fenbevio.databinding.ZoneListVerticalItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout resource id to a local id from 1 to 298 and builds bindings for layouts that
 * use data binding. Layouts with no entry get 0 from the lookups, so callers get null and no
 * binding is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is the layout resource id and the value is the local id. A missing key reads as 0, and
   * 0 means "not a data binding layout", so local ids must start at 1. The capacity of 298 matches
   * the highest local id used below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(298);

  /**
   * Handles local ids 251 to 298, the sixth block of 50. Each case checks the root view's tag
   * before building a binding, because the tag says which layout variant was inflated. Only the
   * "_0" variant is listed for each layout here. A tag that does not match throws instead of
   * returning null, so a view inflated from another layout fails at once rather than getting the
   * wrong binding class.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids must stay in the range this method owns, which is (id - 1) / 50 == 5. An id that
    // goes to the wrong method ends up in no case and returns null.
    switch(internalId) {
      case  251: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/fragment_zone_notice_0".equals(tag)) {
          return new FragmentZoneNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_notice is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/fragment_zone_notice_v2_0".equals(tag)) {
          return new FragmentZoneNoticeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_notice_v2 is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/fragment_zone_swipe_0".equals(tag)) {
          return new FragmentZoneSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_swipe is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/fragment_zone_swipe_list_0".equals(tag)) {
          return new FragmentZoneSwipeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_zone_swipe_list is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/inbox_item_layout_0".equals(tag)) {
          return new InboxItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inbox_item_layout is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/invite_zone_item_layout_0".equals(tag)) {
          return new InviteZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_zone_item_layout is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/layout_license_plate_auto_item_0".equals(tag)) {
          return new LayoutLicensePlateAutoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_license_plate_auto_item is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/layout_loading_progress_0".equals(tag)) {
          return new LayoutLoadingProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_progress is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/menu_layout_0".equals(tag)) {
          return new MenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/menu_payment_item_layout_0".equals(tag)) {
          return new MenuPaymentItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_payment_item_layout is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/message_item_date_layout_0".equals(tag)) {
          return new MessageItemDateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_date_layout is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/message_item_layout_other_0".equals(tag)) {
          return new MessageItemLayoutOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_layout_other is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/message_item_layout_self_0".equals(tag)) {
          return new MessageItemLayoutSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_item_layout_self is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/parking_history_item_header_layout_0".equals(tag)) {
          return new ParkingHistoryItemHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_item_header_layout is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/parking_history_item_layout_0".equals(tag)) {
          return new ParkingHistoryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_item_layout is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/parking_history_item_v2_layout_0".equals(tag)) {
          return new ParkingHistoryItemV2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_item_v2_layout is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/parking_history_loading_more_layout_0".equals(tag)) {
          return new ParkingHistoryLoadingMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_loading_more_layout is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/parking_history_no_more_layout_0".equals(tag)) {
          return new ParkingHistoryNoMoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_history_no_more_layout is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/payment_card_layout_0".equals(tag)) {
          return new PaymentCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_card_layout is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/payment_item_card_0".equals(tag)) {
          return new PaymentItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_card is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/payment_item_empty_0".equals(tag)) {
          return new PaymentItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_empty is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/payment_item_invoice_0".equals(tag)) {
          return new PaymentItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_invoice is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/payment_item_layout_0".equals(tag)) {
          return new PaymentItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item_layout is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/payment_selection_item_layout_0".equals(tag)) {
          return new PaymentSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_item_layout is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/payment_selection_item_layout_v2_0".equals(tag)) {
          return new PaymentSelectionItemLayoutV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_selection_item_layout_v2 is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/promocode_item_layout_0".equals(tag)) {
          return new PromocodeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promocode_item_layout is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/promocode_zone_item_layout_0".equals(tag)) {
          return new PromocodeZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promocode_zone_item_layout is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/sticker_city_item_layout_0".equals(tag)) {
          return new StickerCityItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_city_item_layout is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/sticker_zone_item_layout_0".equals(tag)) {
          return new StickerZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_zone_item_layout is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/subscription_item_layout_0".equals(tag)) {
          return new SubscriptionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_item_layout is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/third_map_app_selection_item_layout_0".equals(tag)) {
          return new ThirdMapAppSelectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for third_map_app_selection_item_layout is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/tip_option_item_layout_0".equals(tag)) {
          return new TipOptionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_option_item_layout is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/vehicle_item_layout_0".equals(tag)) {
          return new VehicleItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_item_layout is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/zone_card_item_03_footer_0".equals(tag)) {
          return new ZoneCardItem03FooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_footer is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/zone_card_item_03_normal_0".equals(tag)) {
          return new ZoneCardItem03NormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_normal is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/zone_card_item_03_shimmer_0".equals(tag)) {
          return new ZoneCardItem03ShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_shimmer is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/zone_card_item_03_unsupported_0".equals(tag)) {
          return new ZoneCardItem03UnsupportedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_item_03_unsupported is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/zone_card_swipe_driving_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeDrivingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_driving_item_layout is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/zone_card_swipe_final_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeFinalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_final_item_layout is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/zone_card_swipe_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_item_layout is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/zone_card_swipe_item_layout_02_0".equals(tag)) {
          return new ZoneCardSwipeItemLayout02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_item_layout_02 is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/zone_card_swipe_nearby_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeNearbyItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_nearby_item_layout is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/zone_card_swipe_no_zone_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeNoZoneItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_no_zone_item_layout is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/zone_card_swipe_poi_item_layout_0".equals(tag)) {
          return new ZoneCardSwipePoiItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_poi_item_layout is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/zone_card_swipe_search_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeSearchItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_search_item_layout is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/zone_card_swipe_zoom_item_layout_0".equals(tag)) {
          return new ZoneCardSwipeZoomItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_card_swipe_zoom_item_layout is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/zone_list_vertical_item_layout_0".equals(tag)) {
          return new ZoneListVerticalItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for zone_list_vertical_item_layout is invalid. Received: " + tag);
      }
    }
    // This is reached only when the local id has no case in this block, not when the tag is wrong.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the next check relies on.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A data binding layout's root always carries its layout tag. A missing tag means the view
      // was not inflated from a data binding layout, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup method covers a block of 50 layout ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Blocks past 5 have no handler, so a local id above 300 also ends here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives no view to read a tag from, so no binding can be made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a missing tag gives a different result here. A layout found in the lookup with a tag
      // still falls through to null, because none of the mapped layouts is handled as a multi-view
      // root.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Layouts not in the lookup end here too, so the result is null on every path that does not
    // throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so null is checked first to keep the result 0 instead of finding
    // a stray null entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the map. Unboxing it directly would throw, so it becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is named here but its code is not in this file. Whatever the lookup gives,
    // null included, is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a nested holder class, so the map is built only when getLayoutId first touches it, not
   * when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The key is a layout tag string such as "layout/fragment_web_0" and the value is the matching
     * layout resource id. The capacity matches the 298 mapped layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(298);
  }
}
