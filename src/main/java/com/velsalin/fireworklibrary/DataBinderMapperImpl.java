package com.velsalin.fireworklibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsalin.fireworklibrary.databinding.FwActivityWebClientBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwFragmentDetailinfoBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwFragmentFireworkPlayerBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwFragmentImaViewBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwFragmentProductBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwHostMessageItemBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwLiveActionButtonsBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwMessageItemBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwModeratorMessageItemBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwModeratorReplyItemBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackCtaBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackDescriptionContainerBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackEditNameDialogBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackItemVideoFitBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackItemVideoFullBleedBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackRevealBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackVideoStatusBindingImpl;
import com.velsalin.fireworklibrary.databinding.FwPlaybackVideoToolsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FWACTIVITYWEBCLIENT = 1;

  private static final int LAYOUT_FWFRAGMENTDETAILINFO = 2;

  private static final int LAYOUT_FWFRAGMENTFIREWORKPLAYER = 3;

  private static final int LAYOUT_FWFRAGMENTIMAVIEW = 4;

  private static final int LAYOUT_FWFRAGMENTPRODUCT = 5;

  private static final int LAYOUT_FWHOSTMESSAGEITEM = 6;

  private static final int LAYOUT_FWLIVEACTIONBUTTONS = 7;

  private static final int LAYOUT_FWMESSAGEITEM = 8;

  private static final int LAYOUT_FWMODERATORMESSAGEITEM = 9;

  private static final int LAYOUT_FWMODERATORREPLYITEM = 10;

  private static final int LAYOUT_FWPLAYBACKCTA = 11;

  private static final int LAYOUT_FWPLAYBACKDESCRIPTIONCONTAINER = 12;

  private static final int LAYOUT_FWPLAYBACKEDITNAME = 13;

  private static final int LAYOUT_FWPLAYBACKEDITNAMEDIALOG = 14;

  private static final int LAYOUT_FWPLAYBACKITEMVIDEOFIT = 15;

  private static final int LAYOUT_FWPLAYBACKITEMVIDEOFULLBLEED = 16;

  private static final int LAYOUT_FWPLAYBACKREVEAL = 17;

  private static final int LAYOUT_FWPLAYBACKVIDEOSTATUS = 18;

  private static final int LAYOUT_FWPLAYBACKVIDEOTOOLS = 19;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_activity_web_client, LAYOUT_FWACTIVITYWEBCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_fragment_detailinfo, LAYOUT_FWFRAGMENTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_fragment_firework_player, LAYOUT_FWFRAGMENTFIREWORKPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_fragment_ima_view, LAYOUT_FWFRAGMENTIMAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_fragment_product, LAYOUT_FWFRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_host_message_item, LAYOUT_FWHOSTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_live_action_buttons, LAYOUT_FWLIVEACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_message_item, LAYOUT_FWMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_moderator_message_item, LAYOUT_FWMODERATORMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_moderator_reply_item, LAYOUT_FWMODERATORREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_cta, LAYOUT_FWPLAYBACKCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_description_container, LAYOUT_FWPLAYBACKDESCRIPTIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_edit_name, LAYOUT_FWPLAYBACKEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_edit_name_dialog, LAYOUT_FWPLAYBACKEDITNAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_item_video_fit, LAYOUT_FWPLAYBACKITEMVIDEOFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_item_video_full_bleed, LAYOUT_FWPLAYBACKITEMVIDEOFULLBLEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_reveal, LAYOUT_FWPLAYBACKREVEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_video_status, LAYOUT_FWPLAYBACKVIDEOSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_playback_video_tools, LAYOUT_FWPLAYBACKVIDEOTOOLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FWACTIVITYWEBCLIENT: {
          if ("layout/fw_activity_web_client_0".equals(tag)) {
            return new FwActivityWebClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_activity_web_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FWFRAGMENTDETAILINFO: {
          if ("layout/fw_fragment_detailinfo_0".equals(tag)) {
            return new FwFragmentDetailinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_fragment_detailinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FWFRAGMENTFIREWORKPLAYER: {
          if ("layout/fw_fragment_firework_player_0".equals(tag)) {
            return new FwFragmentFireworkPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_fragment_firework_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FWFRAGMENTIMAVIEW: {
          if ("layout/fw_fragment_ima_view_0".equals(tag)) {
            return new FwFragmentImaViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_fragment_ima_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FWFRAGMENTPRODUCT: {
          if ("layout/fw_fragment_product_0".equals(tag)) {
            return new FwFragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FWHOSTMESSAGEITEM: {
          if ("layout/fw_host_message_item_0".equals(tag)) {
            return new FwHostMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_host_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FWLIVEACTIONBUTTONS: {
          if ("layout/fw_live_action_buttons_0".equals(tag)) {
            return new FwLiveActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_live_action_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FWMESSAGEITEM: {
          if ("layout/fw_message_item_0".equals(tag)) {
            return new FwMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FWMODERATORMESSAGEITEM: {
          if ("layout/fw_moderator_message_item_0".equals(tag)) {
            return new FwModeratorMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_moderator_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FWMODERATORREPLYITEM: {
          if ("layout/fw_moderator_reply_item_0".equals(tag)) {
            return new FwModeratorReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_moderator_reply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKCTA: {
          if ("layout/fw_playback_cta_0".equals(tag)) {
            return new FwPlaybackCtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKDESCRIPTIONCONTAINER: {
          if ("layout/fw_playback_description_container_0".equals(tag)) {
            return new FwPlaybackDescriptionContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_description_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKEDITNAME: {
          if ("layout/fw_playback_edit_name_0".equals(tag)) {
            return new FwPlaybackEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_edit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKEDITNAMEDIALOG: {
          if ("layout/fw_playback_edit_name_dialog_0".equals(tag)) {
            return new FwPlaybackEditNameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_edit_name_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKITEMVIDEOFIT: {
          if ("layout/fw_playback_item_video_fit_0".equals(tag)) {
            return new FwPlaybackItemVideoFitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_item_video_fit is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKITEMVIDEOFULLBLEED: {
          if ("layout/fw_playback_item_video_full_bleed_0".equals(tag)) {
            return new FwPlaybackItemVideoFullBleedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_item_video_full_bleed is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKREVEAL: {
          if ("layout/fw_playback_reveal_0".equals(tag)) {
            return new FwPlaybackRevealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_reveal is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKVIDEOSTATUS: {
          if ("layout/fw_playback_video_status_0".equals(tag)) {
            return new FwPlaybackVideoStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_video_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FWPLAYBACKVIDEOTOOLS: {
          if ("layout/fw_playback_video_tools_0".equals(tag)) {
            return new FwPlaybackVideoToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_playback_video_tools is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adLabelType");
      sKeys.put(2, "chatViewModel");
      sKeys.put(3, "colorBackground");
      sKeys.put(4, "colorBackgroundAccount");
      sKeys.put(5, "eventHandler");
      sKeys.put(6, "handler");
      sKeys.put(7, "hiddenToolbar");
      sKeys.put(8, "iconDescription");
      sKeys.put(9, "imageBackground");
      sKeys.put(10, "isPremium");
      sKeys.put(11, "isVIPcategory");
      sKeys.put(12, "isWestfield");
      sKeys.put(13, "item");
      sKeys.put(14, "itemHome");
      sKeys.put(15, "itemSearch");
      sKeys.put(16, "livestreamViewModel");
      sKeys.put(17, "messageItem");
      sKeys.put(18, "movie");
      sKeys.put(19, "playbackViewModel");
      sKeys.put(20, "pos");
      sKeys.put(21, "productViewModel");
      sKeys.put(22, "service");
      sKeys.put(23, "statusStore");
      sKeys.put(24, "store");
      sKeys.put(25, "storeCategory");
      sKeys.put(26, "tag");
      sKeys.put(27, "textButton");
      sKeys.put(28, "textButtonAccount");
      sKeys.put(29, "textButtonBookPlace");
      sKeys.put(30, "textButtonPayment");
      sKeys.put(31, "textDescription");
      sKeys.put(32, "textDescriptionAccount");
      sKeys.put(33, "textDescriptionBookPlace");
      sKeys.put(34, "textDescriptionPayment");
      sKeys.put(35, "user");
      sKeys.put(36, "video");
      sKeys.put(37, "videoViewModel");
      sKeys.put(38, "volumeViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/fw_activity_web_client_0", R.layout.fw_activity_web_client);
      sKeys.put("layout/fw_fragment_detailinfo_0", R.layout.fw_fragment_detailinfo);
      sKeys.put("layout/fw_fragment_firework_player_0", R.layout.fw_fragment_firework_player);
      sKeys.put("layout/fw_fragment_ima_view_0", R.layout.fw_fragment_ima_view);
      sKeys.put("layout/fw_fragment_product_0", R.layout.fw_fragment_product);
      sKeys.put("layout/fw_host_message_item_0", R.layout.fw_host_message_item);
      sKeys.put("layout/fw_live_action_buttons_0", R.layout.fw_live_action_buttons);
      sKeys.put("layout/fw_message_item_0", R.layout.fw_message_item);
      sKeys.put("layout/fw_moderator_message_item_0", R.layout.fw_moderator_message_item);
      sKeys.put("layout/fw_moderator_reply_item_0", R.layout.fw_moderator_reply_item);
      sKeys.put("layout/fw_playback_cta_0", R.layout.fw_playback_cta);
      sKeys.put("layout/fw_playback_description_container_0", R.layout.fw_playback_description_container);
      sKeys.put("layout/fw_playback_edit_name_0", R.layout.fw_playback_edit_name);
      sKeys.put("layout/fw_playback_edit_name_dialog_0", R.layout.fw_playback_edit_name_dialog);
      sKeys.put("layout/fw_playback_item_video_fit_0", R.layout.fw_playback_item_video_fit);
      sKeys.put("layout/fw_playback_item_video_full_bleed_0", R.layout.fw_playback_item_video_full_bleed);
      sKeys.put("layout/fw_playback_reveal_0", R.layout.fw_playback_reveal);
      sKeys.put("layout/fw_playback_video_status_0", R.layout.fw_playback_video_status);
      sKeys.put("layout/fw_playback_video_tools_0", R.layout.fw_playback_video_tools);
    }
  }
}
