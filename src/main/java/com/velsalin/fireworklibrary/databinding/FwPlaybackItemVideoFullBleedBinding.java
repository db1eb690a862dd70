/*
 * Gives typed access to the views of the fw_playback_item_video_full_bleed layout and to the nine
 * values its binding expressions read. Callers get an instance through one of the static inflate
 * or bind methods, which pass this layout id to ViewDataBinding, and then supply data through the
 * abstract setters. Each getter returns whatever its field holds, which stays null until a setter
 * has run. The constructor assigns every view reference once, so the public view fields are final
 * for the life of the binding. Eight of those fields are bindings of included layouts, and the
 * constructor registers each one as contained by this binding.
 */
package com.velsalin.fireworklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velsalin.fireworklibrary.PlaybackViewModel;
import com.velsalin.fireworklibrary.ProductViewModel;
import com.velsalin.fireworklibrary.R;
import com.velsalin.fireworklibrary.VideoViewModel;
import com.velsalin.fireworklibrary.chat.ChatViewModel;
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel;
import com.velsalin.fireworklibrary.models.Video;
import com.velsalin.fireworklibrary.views.EmojiGridView;
import com.velsalin.fireworklibrary.views.FullBleedVideoViewFragment;
import com.velsalin.fireworklibrary.views.StarView;
import com.velsalin.fireworklibrary.views.VideoView;
import com.velsalin.fireworklibrary.views.VideoViewDecorateLayout;
import com.velsalin.fireworklibrary.views.expandlayout.ExpandTextView;

public abstract class FwPlaybackItemVideoFullBleedBinding extends ViewDataBinding {

    public final FrameLayout adParentLayout;

    /**
     * This field holds the binding of an included layout, not a plain view, so the views inside
     * the included layout are reached through its own fields; the constructor registers it as a
     * contained binding.
     */
    public final FwPlaybackCtaBinding animatedContainer;

    public final ImageView back;

    public final TextView caption;

    public final FrameLayout conPin;

    public final FwPlaybackDescriptionContainerBinding descriptionContainer;

    public final FwFragmentDetailinfoBinding detailInfoLayout;

    public final FwPlaybackEditNameBinding editName;

    public final FwPlaybackEditNameDialogBinding editNameDialog;

    public final ImageView imArrowDown;

    public final ImageView imPin;

    public final TextView liveLabel;

    public final TextView liveStreampausedLabel;

    public final ImageView moreMenu;

    public final RelativeLayout outerParentLayout;

    public final ImageView playerBottomGradient;

    public final VideoView playerView;

    public final FwFragmentProductBinding productCard;

    public final ConstraintLayout profileBackContainer;

    public final SeekBar progressBar;

    public final RecyclerView recyclerViewChat;

    /**
     * The included reveal layout's binding, an FwPlaybackRevealBinding, which exposes its root
     * LinearLayout, an icon and a text view, and declares no bindable variables of its own.
     */
    public final FwPlaybackRevealBinding revealContainer;

    public final TextView sponsoredTag;

    public final StarView starView;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View tapToEnter;

    public final Guideline topReferenceGuideline;

    public final ExpandTextView tvPin;

    public final EmojiGridView videoChatEmoji;

    public final FwPlaybackVideoToolsBinding videoTools;

    public final ConstraintLayout videoViewContainer;

    public final VideoViewDecorateLayout videoViewDecorate;

    public final LinearLayout viewerCountContainer;

    public final ImageView volume;

    /**
     * A boxed, nullable Integer rather than an int, so a value that has never been set stays null
     * and is not confused with 0.
     */
    @Bindable
    protected Integer mAdLabelType;

    @Bindable
    protected Integer mPos;

    @Bindable
    protected Video mVideo;

    @Bindable
    protected VideoViewModel mVideoViewModel;

    @Bindable
    protected ChatViewModel mChatViewModel;

    /**
     * Holds a fragment instance, so this binding keeps a reference to that fragment until the
     * setter replaces it with another value or with null.
     */
    @Bindable
    protected FullBleedVideoViewFragment mEventHandler;

    /**
     * Holds a PlaybackViewModel despite the field name; setVolumeViewModel and getVolumeViewModel
     * use that same type.
     */
    @Bindable
    protected PlaybackViewModel mVolumeViewModel;

    @Bindable
    protected ProductViewModel mProductViewModel;

    @Bindable
    protected LivestreamViewModel mLivestreamViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, where it sizes the table of observed local fields.
     * The view arguments are stored exactly as given, so an argument passed as null stays null in
     * its final field.
     */
    protected FwPlaybackItemVideoFullBleedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adParentLayout, FwPlaybackCtaBinding animatedContainer, ImageView back, TextView caption,
        FrameLayout conPin, FwPlaybackDescriptionContainerBinding descriptionContainer,
        FwFragmentDetailinfoBinding detailInfoLayout, FwPlaybackEditNameBinding editName,
        FwPlaybackEditNameDialogBinding editNameDialog, ImageView imArrowDown, ImageView imPin, TextView liveLabel,
        TextView liveStreampausedLabel, ImageView moreMenu, RelativeLayout outerParentLayout,
        ImageView playerBottomGradient, VideoView playerView, FwFragmentProductBinding productCard,
        ConstraintLayout profileBackContainer, SeekBar progressBar, RecyclerView recyclerViewChat,
        FwPlaybackRevealBinding revealContainer, TextView sponsoredTag, StarView starView, View tapToEnter,
        Guideline topReferenceGuideline, ExpandTextView tvPin, EmojiGridView videoChatEmoji,
        FwPlaybackVideoToolsBinding videoTools, ConstraintLayout videoViewContainer,
        VideoViewDecorateLayout videoViewDecorate, LinearLayout viewerCountContainer, ImageView volume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adParentLayout = adParentLayout;
        this.animatedContainer = animatedContainer;
        // This call must come after the assignment. It marks the child as contained by this
        // binding, so a rebind the included layout requests is routed through this parent instead
        // of being scheduled on its own.
        setContainedBinding(this.animatedContainer);
        this.back = back;
        this.caption = caption;
        this.conPin = conPin;
        this.descriptionContainer = descriptionContainer;
        setContainedBinding(this.descriptionContainer);
        this.detailInfoLayout = detailInfoLayout;
        setContainedBinding(this.detailInfoLayout);
        this.editName = editName;
        setContainedBinding(this.editName);
        this.editNameDialog = editNameDialog;
        setContainedBinding(this.editNameDialog);
        this.imArrowDown = imArrowDown;
        this.imPin = imPin;
        this.liveLabel = liveLabel;
        this.liveStreampausedLabel = liveStreampausedLabel;
        this.moreMenu = moreMenu;
        this.outerParentLayout = outerParentLayout;
        this.playerBottomGradient = playerBottomGradient;
        this.playerView = playerView;
        this.productCard = productCard;
        setContainedBinding(this.productCard);
        this.profileBackContainer = profileBackContainer;
        this.progressBar = progressBar;
        this.recyclerViewChat = recyclerViewChat;
        this.revealContainer = revealContainer;
        setContainedBinding(this.revealContainer);
        this.sponsoredTag = sponsoredTag;
        this.starView = starView;
        this.tapToEnter = tapToEnter;
        this.topReferenceGuideline = topReferenceGuideline;
        this.tvPin = tvPin;
        this.videoChatEmoji = videoChatEmoji;
        this.videoTools = videoTools;
        setContainedBinding(this.videoTools);
        this.videoViewContainer = videoViewContainer;
        this.videoViewDecorate = videoViewDecorate;
        this.viewerCountContainer = viewerCountContainer;
        this.volume = volume;
    }

    /**
     * Only declared here. getAdLabelType returns the stored field, which stays null until a setter
     * assigns it. The other eight variables follow the same setter and getter pattern.
     */
    public abstract void setAdLabelType(@Nullable Integer adLabelType);

    @Nullable
    public Integer getAdLabelType() {
        return mAdLabelType;
    }

    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    public abstract void setVideo(@Nullable Video video);

    @Nullable
    public Video getVideo() {
        return mVideo;
    }

    public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

    @Nullable
    public VideoViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    public abstract void setChatViewModel(@Nullable ChatViewModel chatViewModel);

    @Nullable
    public ChatViewModel getChatViewModel() {
        return mChatViewModel;
    }

    public abstract void setEventHandler(@Nullable FullBleedVideoViewFragment eventHandler);

    @Nullable
    public FullBleedVideoViewFragment getEventHandler() {
        return mEventHandler;
    }

    public abstract void setVolumeViewModel(@Nullable PlaybackViewModel volumeViewModel);

    @Nullable
    public PlaybackViewModel getVolumeViewModel() {
        return mVolumeViewModel;
    }

    public abstract void setProductViewModel(@Nullable ProductViewModel productViewModel);

    @Nullable
    public ProductViewModel getProductViewModel() {
        return mProductViewModel;
    }

    public abstract void setLivestreamViewModel(@Nullable LivestreamViewModel livestreamViewModel);

    @Nullable
    public LivestreamViewModel getLivestreamViewModel() {
        return mLivestreamViewModel;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one has
     * been set.
     */
    @NonNull
    public static FwPlaybackItemVideoFullBleedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FwPlaybackItemVideoFullBleedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding
        // built for it. If attachToRoot is true, the new view is added to root; otherwise root
        // only supplies layout parameters.
        return ViewDataBinding.<FwPlaybackItemVideoFullBleedBinding>inflateInternal(inflater, R.layout.fw_playback_item_video_full_bleed, root, attachToRoot, component);
    }

    @NonNull
    public static FwPlaybackItemVideoFullBleedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FwPlaybackItemVideoFullBleedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and gets
        // no layout parameters from a parent, so the caller must add it to a view hierarchy
        // itself.
        return ViewDataBinding.<FwPlaybackItemVideoFullBleedBinding>inflateInternal(inflater, R.layout.fw_playback_item_video_full_bleed, null, false, component);
    }

    public static FwPlaybackItemVideoFullBleedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FwPlaybackItemVideoFullBleedBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view that was already inflated. The lookup uses this layout
        // id and the result is cast to this class, so the view must come from
        // fw_playback_item_video_full_bleed.
        return (FwPlaybackItemVideoFullBleedBinding)bind(component, view, R.layout.fw_playback_item_video_full_bleed);
    }
}
