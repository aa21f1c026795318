/*
 * Connects this module's data-binding layouts to their generated binding classes and gives the
 * data binding library three lookup tables to query. getDataBinder turns an R.layout id into a
 * local index 1 to 23 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected "layout/<name>_0" string and constructs the matching BindingImpl. getLayoutId works the
 * other way, from tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * maps a BR id to its property name through InnerBrLookup. The lookup tables and the switch must
 * list the same 23 layouts, otherwise a layout is either not found or its tag is rejected.
 */
package com.belnolio.webApplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.webApplication.databinding.ActivityEditTraveInfoBindingImpl;
import com.belnolio.webApplication.databinding.ActivityNewHomeBindingImpl;
import com.belnolio.webApplication.databinding.ActivityTravlerInforBindingImpl;
import com.belnolio.webApplication.databinding.DataActivitySplashBindingImpl;
import com.belnolio.webApplication.databinding.DataFragmentDestinationBindingImpl;
import com.belnolio.webApplication.databinding.DataFragmentHomeBindingImpl;
import com.belnolio.webApplication.databinding.DataFragmentMarketBindingImpl;
import com.belnolio.webApplication.databinding.DataFragmentMineBindingImpl;
import com.belnolio.webApplication.databinding.DataFragmentNotificationBindingImpl;
import com.belnolio.webApplication.databinding.DataFragmentVideoListBindingImpl;
import com.belnolio.webApplication.databinding.DataFramentHomeExperienceBindingImpl;
import com.belnolio.webApplication.databinding.DataItemExperienceDspLineBindingImpl;
import com.belnolio.webApplication.databinding.DataItemExperiencePaidBindingImpl;
import com.belnolio.webApplication.databinding.DataItemExperiencePaidDspNameBindingImpl;
import com.belnolio.webApplication.databinding.DataItemExperienceProductBindingImpl;
import com.belnolio.webApplication.databinding.DataItemExperienceRecommendBindingImpl;
import com.belnolio.webApplication.databinding.DataItemNotificationBindingImpl;
import com.belnolio.webApplication.databinding.DataItemsTravelerInfoBindingImpl;
import com.belnolio.webApplication.databinding.DataLayoutDestHeaderBindingImpl;
import com.belnolio.webApplication.databinding.DataLayoutEmptyDestBindingImpl;
import com.belnolio.webApplication.databinding.DataLayoutHomeMarketHeaderBindingImpl;
import com.belnolio.webApplication.databinding.DialogCheckCodeItemBindingImpl;
import com.belnolio.webApplication.databinding.FragmentVideoListNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so every override below is a callback the library invokes; the class
 * keeps no instance state, only static tables built at class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks;
   * getDataBinder treats 0 as "not a layout of this module", so a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYEDITTRAVEINFO = 1;

  private static final int LAYOUT_ACTIVITYNEWHOME = 2;

  private static final int LAYOUT_ACTIVITYTRAVLERINFOR = 3;

  private static final int LAYOUT_DATAACTIVITYSPLASH = 4;

  private static final int LAYOUT_DATAFRAGMENTDESTINATION = 5;

  private static final int LAYOUT_DATAFRAGMENTHOME = 6;

  private static final int LAYOUT_DATAFRAGMENTMARKET = 7;

  private static final int LAYOUT_DATAFRAGMENTMINE = 8;

  private static final int LAYOUT_DATAFRAGMENTNOTIFICATION = 9;

  private static final int LAYOUT_DATAFRAGMENTVIDEOLIST = 10;

  private static final int LAYOUT_DATAFRAMENTHOMEEXPERIENCE = 11;

  private static final int LAYOUT_DATAITEMEXPERIENCEDSPLINE = 12;

  private static final int LAYOUT_DATAITEMEXPERIENCEPAID = 13;

  private static final int LAYOUT_DATAITEMEXPERIENCEPAIDDSPNAME = 14;

  private static final int LAYOUT_DATAITEMEXPERIENCEPRODUCT = 15;

  private static final int LAYOUT_DATAITEMEXPERIENCERECOMMEND = 16;

  private static final int LAYOUT_DATAITEMNOTIFICATION = 17;

  private static final int LAYOUT_DATAITEMSTRAVELERINFO = 18;

  private static final int LAYOUT_DATALAYOUTDESTHEADER = 19;

  private static final int LAYOUT_DATALAYOUTEMPTYDEST = 20;

  private static final int LAYOUT_DATALAYOUTHOMEMARKETHEADER = 21;

  private static final int LAYOUT_DIALOGCHECKCODEITEM = 22;

  /**
   * Indices run 1 to 23 without gaps; a new layout needs an unused index, a put in the static
   * block, a switch case with its tag, and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTVIDEOLISTNEW = 23;

  /**
   * Keyed by R.layout resource id and valued by the local index above; the initial capacity 23
   * equals the number of puts, so filling it needs no regrowth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Runs once when the class initializes, before any getDataBinder call can read the table; a
    // resource id put twice would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_trave_info, LAYOUT_ACTIVITYEDITTRAVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_home, LAYOUT_ACTIVITYNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travler_infor, LAYOUT_ACTIVITYTRAVLERINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_activity_splash, LAYOUT_DATAACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_fragment_destination, LAYOUT_DATAFRAGMENTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_fragment_home, LAYOUT_DATAFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_fragment_market, LAYOUT_DATAFRAGMENTMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_fragment_mine, LAYOUT_DATAFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_fragment_notification, LAYOUT_DATAFRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_fragment_video_list, LAYOUT_DATAFRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_frament_home_experience, LAYOUT_DATAFRAMENTHOMEEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_item_experience_dsp_line, LAYOUT_DATAITEMEXPERIENCEDSPLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_item_experience_paid, LAYOUT_DATAITEMEXPERIENCEPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_item_experience_paid_dsp_name, LAYOUT_DATAITEMEXPERIENCEPAIDDSPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_item_experience_product, LAYOUT_DATAITEMEXPERIENCEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_item_experience_recommend, LAYOUT_DATAITEMEXPERIENCERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_item_notification, LAYOUT_DATAITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_items_traveler_info, LAYOUT_DATAITEMSTRAVELERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_layout_dest_header, LAYOUT_DATALAYOUTDESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_layout_empty_dest, LAYOUT_DATALAYOUTEMPTYDEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_layout_home_market_header, LAYOUT_DATALAYOUTHOMEMARKETHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_code_item, LAYOUT_DIALOGCHECKCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list_new, LAYOUT_FRAGMENTVIDEOLISTNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent and yields 0, so everything below is skipped and
    // null is returned, which tells the caller this mapper does not own the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout that is in the table must carry a tag; a missing one raises RuntimeException
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITTRAVEINFO: {
          // Calling equals on the literal means a tag that is not a String, or a different string,
          // fails the check without a ClassCastException. Example: layoutId
          // R.layout.activity_edit_trave_info gives index 1, and only the tag
          // "layout/activity_edit_trave_info_0" yields an ActivityEditTraveInfoBindingImpl.
          if ("layout/activity_edit_trave_info_0".equals(tag)) {
            return new ActivityEditTraveInfoBindingImpl(component, view);
          }
          // A known layout with a wrong tag throws IllegalArgumentException that includes the
          // received tag, instead of falling back to null or trying another case.
          throw new IllegalArgumentException("The tag for activity_edit_trave_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWHOME: {
          if ("layout/activity_new_home_0".equals(tag)) {
            return new ActivityNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVLERINFOR: {
          if ("layout/activity_travler_infor_0".equals(tag)) {
            return new ActivityTravlerInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travler_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAACTIVITYSPLASH: {
          if ("layout/data_activity_splash_0".equals(tag)) {
            return new DataActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAFRAGMENTDESTINATION: {
          if ("layout/data_fragment_destination_0".equals(tag)) {
            return new DataFragmentDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_fragment_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAFRAGMENTHOME: {
          if ("layout/data_fragment_home_0".equals(tag)) {
            return new DataFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAFRAGMENTMARKET: {
          if ("layout/data_fragment_market_0".equals(tag)) {
            return new DataFragmentMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_fragment_market is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAFRAGMENTMINE: {
          if ("layout/data_fragment_mine_0".equals(tag)) {
            return new DataFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAFRAGMENTNOTIFICATION: {
          if ("layout/data_fragment_notification_0".equals(tag)) {
            return new DataFragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_fragment_notification is invalid. Received: " + tag);
        }
        // Cases 10 and 23 bind the separate layouts data_fragment_video_list and
        // fragment_video_list_new to separate binding classes; their tags differ, so a view
        // inflated from one is rejected by the other's case.
        case  LAYOUT_DATAFRAGMENTVIDEOLIST: {
          if ("layout/data_fragment_video_list_0".equals(tag)) {
            return new DataFragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAFRAMENTHOMEEXPERIENCE: {
          if ("layout/data_frament_home_experience_0".equals(tag)) {
            return new DataFramentHomeExperienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_frament_home_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMEXPERIENCEDSPLINE: {
          if ("layout/data_item_experience_dsp_line_0".equals(tag)) {
            return new DataItemExperienceDspLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_item_experience_dsp_line is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMEXPERIENCEPAID: {
          if ("layout/data_item_experience_paid_0".equals(tag)) {
            return new DataItemExperiencePaidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_item_experience_paid is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMEXPERIENCEPAIDDSPNAME: {
          if ("layout/data_item_experience_paid_dsp_name_0".equals(tag)) {
            return new DataItemExperiencePaidDspNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_item_experience_paid_dsp_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMEXPERIENCEPRODUCT: {
          if ("layout/data_item_experience_product_0".equals(tag)) {
            return new DataItemExperienceProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_item_experience_product is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMEXPERIENCERECOMMEND: {
          if ("layout/data_item_experience_recommend_0".equals(tag)) {
            return new DataItemExperienceRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_item_experience_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMNOTIFICATION: {
          if ("layout/data_item_notification_0".equals(tag)) {
            return new DataItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAITEMSTRAVELERINFO: {
          if ("layout/data_items_traveler_info_0".equals(tag)) {
            return new DataItemsTravelerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_items_traveler_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALAYOUTDESTHEADER: {
          if ("layout/data_layout_dest_header_0".equals(tag)) {
            return new DataLayoutDestHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_layout_dest_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALAYOUTEMPTYDEST: {
          if ("layout/data_layout_empty_dest_0".equals(tag)) {
            return new DataLayoutEmptyDestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_layout_empty_dest is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALAYOUTHOMEMARKETHEADER: {
          if ("layout/data_layout_home_market_header_0".equals(tag)) {
            return new DataLayoutHomeMarketHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_layout_home_market_header is invalid. Received: " + tag);
        }
        // Dialog items are looked up the same way as activity and fragment layouts; the mapper
        // does not distinguish what kind of screen a layout belongs to.
        case  LAYOUT_DIALOGCHECKCODEITEM: {
          if ("layout/dialog_check_code_item_0".equals(tag)) {
            return new DialogCheckCodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_code_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLISTNEW: {
          if ("layout/fragment_video_list_new_0".equals(tag)) {
            return new FragmentVideoListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; each of the 23 indices
    // has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a binding over an array of root views; only the tag of views[0] is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so reading views[0] below cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a layout of this module the method still demands a tag on
      // views[0] but then returns null; none of the 23 layouts gets a binding through this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Looks the tag string up in InnerLayoutIdLookup; checking for null before unboxing avoids a
    // NullPointerException for unknown tags. Example: "layout/data_fragment_home_0" returns
    // R.layout.data_fragment_home, and "layout/unknown_0" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 16, so an unknown id yields null rather
    // than an exception; 16 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each dependency mapper answers for its own module's layouts and BR ids; this list is how
    // lookups reach layouts declared outside this module, since the tables here hold only this
    // module's 23 layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnolio.common.DataBinderMapperImpl());
    result.add(new com.belnolio.network.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR: the key is the BR id and the value its field name; the initial capacity 17
   * equals the number of ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // convertBrIdToString(0) returns "_all", the id used for a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "View");
      sKeys.put(2, "cateInfo");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "desc");
      sKeys.put(6, "item");
      sKeys.put(7, "itemList");
      sKeys.put(8, "mFragment");
      sKeys.put(9, "mViewModel");
      sKeys.put(10, "onViewClick");
      sKeys.put(11, "poiPairTrafficList");
      sKeys.put(12, "position");
      sKeys.put(13, "productListener");
      sKeys.put(14, "total");
      sKeys.put(15, "type");
      // 16 is the highest id; a new BR field needs a put here with the same number, or its name
      // cannot be recovered from the id.
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Maps tag string to R.layout id, the reverse direction of getDataBinder. new HashMap(23) rounds
   * up to 32 buckets with a resize threshold of 24 at the default 0.75 load factor, so the 23 puts
   * below never trigger a rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key must equal, character for character, the tag literal tested in the matching
      // switch case; the value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_edit_trave_info_0", com.belnolio.webApplication.R.layout.activity_edit_trave_info);
      sKeys.put("layout/activity_new_home_0", com.belnolio.webApplication.R.layout.activity_new_home);
      sKeys.put("layout/activity_travler_infor_0", com.belnolio.webApplication.R.layout.activity_travler_infor);
      sKeys.put("layout/data_activity_splash_0", com.belnolio.webApplication.R.layout.data_activity_splash);
      sKeys.put("layout/data_fragment_destination_0", com.belnolio.webApplication.R.layout.data_fragment_destination);
      sKeys.put("layout/data_fragment_home_0", com.belnolio.webApplication.R.layout.data_fragment_home);
      sKeys.put("layout/data_fragment_market_0", com.belnolio.webApplication.R.layout.data_fragment_market);
      sKeys.put("layout/data_fragment_mine_0", com.belnolio.webApplication.R.layout.data_fragment_mine);
      sKeys.put("layout/data_fragment_notification_0", com.belnolio.webApplication.R.layout.data_fragment_notification);
      sKeys.put("layout/data_fragment_video_list_0", com.belnolio.webApplication.R.layout.data_fragment_video_list);
      sKeys.put("layout/data_frament_home_experience_0", com.belnolio.webApplication.R.layout.data_frament_home_experience);
      // Keys keep the exact resource file names, spelling included, because they are compared by
      // string equality with the view tags.
      sKeys.put("layout/data_item_experience_dsp_line_0", com.belnolio.webApplication.R.layout.data_item_experience_dsp_line);
      sKeys.put("layout/data_item_experience_paid_0", com.belnolio.webApplication.R.layout.data_item_experience_paid);
      sKeys.put("layout/data_item_experience_paid_dsp_name_0", com.belnolio.webApplication.R.layout.data_item_experience_paid_dsp_name);
      sKeys.put("layout/data_item_experience_product_0", com.belnolio.webApplication.R.layout.data_item_experience_product);
      sKeys.put("layout/data_item_experience_recommend_0", com.belnolio.webApplication.R.layout.data_item_experience_recommend);
      sKeys.put("layout/data_item_notification_0", com.belnolio.webApplication.R.layout.data_item_notification);
      sKeys.put("layout/data_items_traveler_info_0", com.belnolio.webApplication.R.layout.data_items_traveler_info);
      sKeys.put("layout/data_layout_dest_header_0", com.belnolio.webApplication.R.layout.data_layout_dest_header);
      sKeys.put("layout/data_layout_empty_dest_0", com.belnolio.webApplication.R.layout.data_layout_empty_dest);
      sKeys.put("layout/data_layout_home_market_header_0", com.belnolio.webApplication.R.layout.data_layout_home_market_header);
      sKeys.put("layout/dialog_check_code_item_0", com.belnolio.webApplication.R.layout.dialog_check_code_item);
      // getLayoutId("layout/fragment_video_list_new_0") returns this id, and passing that id to
      // getDataBinder reaches case 23, which accepts the same tag, so the two directions
      // round-trip.
      sKeys.put("layout/fragment_video_list_new_0", com.belnolio.webApplication.R.layout.fragment_video_list_new);
    }
  }
}
