package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class IlogsSectionBindingImpl extends IlogsSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_action, 1);
        sViewsWithIds.put(R.id.container_description, 2);
        sViewsWithIds.put(R.id.container_ilog_book_place, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public IlogsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IlogsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setTextButton((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setTextDescription((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setIconDescription((android.graphics.drawable.Drawable) variable);
        }
        else if (9 == variableId) {
            setImageBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (3 == variableId) {
            setColorBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (6 == variableId) {
            setHandler((com.pritalia.ui.fragment.ilogs.IlogsActionsFragment) variable);
        }
        else if (26 == variableId) {
            setTag((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextButton(@Nullable java.lang.String TextButton) {
        this.mTextButton = TextButton;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setTextDescription(@Nullable java.lang.String TextDescription) {
        this.mTextDescription = TextDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setIconDescription(@Nullable android.graphics.drawable.Drawable IconDescription) {
        this.mIconDescription = IconDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setImageBackground(@Nullable android.graphics.drawable.Drawable ImageBackground) {
        this.mImageBackground = ImageBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setColorBackground(@Nullable android.graphics.drawable.Drawable ColorBackground) {
        this.mColorBackground = ColorBackground;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.pritalia.ui.fragment.ilogs.IlogsActionsFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setTag(@Nullable java.lang.String Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textButton = mTextButton;
        java.lang.String tag = mTag;
        com.pritalia.ui.fragment.ilogs.IlogsActionsFragment handler = mHandler;
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAction, textButton);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.buttonAction.setTag(tag);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.buttonAction.setOnClickListener(handler == null ? null : handler::onClickButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
