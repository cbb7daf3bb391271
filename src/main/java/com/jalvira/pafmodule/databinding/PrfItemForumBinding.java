/*
 * Binds one forum list row to a PAFForumItemViewModel. The constructor maps the four views, then
 * setForumItemVM or setVariable stores the model, registers it for change callbacks and requests a
 * rebind. Observable fields on the model report changes through onFieldChange, which sets one bit
 * per field in mDirtyFlags. executeBindings later takes and clears those bits under the object
 * lock and refreshes only the views whose mask has a set bit, so a change to one field leaves the
 * other views alone.
 */
package com.jalvira.pafmodule.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caiyi.emoji.EmojiconTextView;
import com.sb.grsbcx.R;
import com.jalvira.pafmodule.viewmodel.item.PAFForumItemViewModel;

public class PrfItemForumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EmojiconTextView forumItemContent;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout panelTags;
    @NonNull
    public final TextView tvTime;
    @Nullable
    private PAFForumItemViewModel mForumItemVM;
    // 脏标记：每一位对应一个待刷新的绑定字段，0x40 表示全部失效
    private long mDirtyFlags = -1;
    /**
     * Created on the first bind that has a model and then reused; each later rebind only swaps the
     * model it forwards clicks to.
     */
    private OnClickListenerImpl forumDetailClickListener;

    public PrfItemForumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 reserves local observable ids 0 to 5, matching the cases of onFieldChange: five
        // fields of the model plus the model itself.
        super(bindingComponent, root, 6);
        // Four views are looked up by index: 0 is the root, 1 the content text, 2 the tag panel
        // and 3 the time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.forumItemContent = (EmojiconTextView) bindings[1];
        this.forumItemContent.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panelTags = (LinearLayout) bindings[2];
        this.panelTags.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings fills all four views even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs because bit 0x40 lies inside every view mask (0x63,
            // 0x60, 0x64, 0x78), so that bit alone forces a full refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even only 0x40 after invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 231 is accepted, and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (231 == variableId) {
            setForumItemVM((PAFForumItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setForumItemVM(@Nullable PAFForumItemViewModel ForumItemVM) {
        // Registers the model under local id 5 so its own change callbacks arrive in
        // onChangeForumItemVM; passing null drops the earlier registration.
        updateRegistration(5, ForumItemVM);
        this.mForumItemVM = ForumItemVM;
        synchronized (this) {
            // Bit 0x20 is enough on its own because it sits in every view mask, so the next pass
            // re-reads all fields from the new model and re-registers them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Nullable
    public PAFForumItemViewModel getForumItemVM() {
        return mForumItemVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 are the model's observable fields registered in executeBindings, and 5
        // is the model itself; an unknown id returns false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeForumItemVMContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeForumItemVMIsStickFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeForumItemVMTags((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeForumItemVMLastcmttime((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeForumItemVMCommentCount((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeForumItemVM((PAFForumItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeForumItemVMContent(ObservableField<String> ForumItemVMContent, int fieldId) {
        // Only a change reported with fieldId 0 marks the bit; any other fieldId returns false.
        // The other field handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForumItemVMIsStickFlag(ObservableBoolean ForumItemVMIsStickFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForumItemVMTags(ObservableField<String> ForumItemVMTags, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForumItemVMLastcmttime(ObservableField<String> ForumItemVMLastcmttime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForumItemVMCommentCount(ObservableField<Integer> ForumItemVMCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForumItemVM(PAFForumItemViewModel ForumItemVM, int fieldId) {
        // For the model itself, fieldId 0 marks 0x20, which re-reads every field on the next pass;
        // a change reported with any other fieldId is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving during this update sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String forumItemVMContentGet = null;
        boolean forumItemVMIsStickFlagGet = false;
        java.lang.String forumItemVMTagsGet = null;
        android.databinding.ObservableBoolean forumItemVMIsStickFlag = null;
        android.databinding.ObservableField<java.lang.String> forumItemVMContent = null;
        PAFForumItemViewModel forumItemVM = mForumItemVM;
        java.lang.String forumItemVMLastcmttimeGet = null;
        android.databinding.ObservableField<java.lang.String> forumItemVMTags = null;
        android.databinding.ObservableField<java.lang.String> forumItemVMLastcmttime = null;
        android.databinding.ObservableField<java.lang.Integer> forumItemVMCommentCount = null;
        java.lang.Integer forumItemVMCommentCountGet = null;
        OnClickListenerImpl forumDetailClick = null;

        // 0x7f is the union of all seven bits; when none is set, no read block runs and no view
        // block below matches either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null model the listener stays null, which clears the root's click handler
            // further down.
            if ((dirtyFlags & 0x60L) != 0 && forumItemVM != null) {
                if (forumDetailClickListener == null) {
                    forumDetailClickListener = new OnClickListenerImpl();
                }
                forumDetailClick = forumDetailClickListener.setValue(forumItemVM);
            }
            if ((dirtyFlags & 0x63L) != 0) {

                if (forumItemVM != null) {
                    // read forumItemVM.content
                    forumItemVMContent = forumItemVM.content;
                    // read forumItemVM.isStickFlag
                    forumItemVMIsStickFlag = forumItemVM.isStickFlag;
                }
                // This runs even when the field is null, so a field the new model no longer has is
                // unregistered. For example, a content change sets 0x1, 0x63 matches, and
                // isStickFlag is re-read too because both feed one setLinkText call.
                updateRegistration(0, forumItemVMContent);
                updateRegistration(1, forumItemVMIsStickFlag);


                if (forumItemVMContent != null) {
                    // read forumItemVM.content.get()
                    forumItemVMContentGet = forumItemVMContent.get();
                }
                if (forumItemVMIsStickFlag != null) {
                    // read forumItemVM.isStickFlag.get()
                    forumItemVMIsStickFlagGet = forumItemVMIsStickFlag.get();
                }
            }
            // Tags are read alone, so a tags change (0x4) redraws only the tag panel.
            if ((dirtyFlags & 0x64L) != 0) {

                if (forumItemVM != null) {
                    // read forumItemVM.tags
                    forumItemVMTags = forumItemVM.tags;
                }
                updateRegistration(2, forumItemVMTags);


                if (forumItemVMTags != null) {
                    // read forumItemVM.tags.get()
                    forumItemVMTagsGet = forumItemVMTags.get();
                }
            }
            // lastcmttime (0x8) and commentCount (0x10) share this block because both feed the
            // time view, so either bit re-reads both.
            if ((dirtyFlags & 0x78L) != 0) {

                if (forumItemVM != null) {
                    // read forumItemVM.lastcmttime
                    forumItemVMLastcmttime = forumItemVM.lastcmttime;
                    // read forumItemVM.commentCount
                    forumItemVMCommentCount = forumItemVM.commentCount;
                }
                updateRegistration(3, forumItemVMLastcmttime);
                updateRegistration(4, forumItemVMCommentCount);


                if (forumItemVMLastcmttime != null) {
                    // read forumItemVM.lastcmttime.get()
                    forumItemVMLastcmttimeGet = forumItemVMLastcmttime.get();
                }
                if (forumItemVMCommentCount != null) {
                    // read forumItemVM.commentCount.get()
                    forumItemVMCommentCountGet = forumItemVMCommentCount.get();
                }
            }
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // A missing model or field arrives here as false and null; how those are shown is left
            // to setLinkText.
            PAFForumItemViewModel.setLinkText(this.forumItemContent, forumItemVMIsStickFlagGet, forumItemVMContentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.rootLayout.setOnClickListener(forumDetailClick);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            PAFForumItemViewModel.setTags(this.panelTags, forumItemVMTagsGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // safeUnbox turns a null comment count into 0, so this call gets an int even when the
            // field is empty.
            PAFForumItemViewModel.setLinkText(this.tvTime, android.databinding.ViewDataBinding.safeUnbox(forumItemVMCommentCountGet), forumItemVMLastcmttimeGet);
        }
    }

    @NonNull
    public static PrfItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrfItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding; root and attachToRoot are
        // passed through unchanged.
        return android.databinding.DataBindingUtil.<PrfItemForumBinding>inflate(inflater, R.layout.prf_item_forum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PrfItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrfItemForumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent; bind then checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.prf_item_forum, null, false), bindingComponent);
    }

    @NonNull
    public static PrfItemForumBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrfItemForumBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including none, throws, so a
        // view from a different layout cannot be bound.
        if (!"layout/prf_item_forum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrfItemForumBinding(bindingComponent, view);
    }

    /**
     * Holds the model to forward clicks to; one instance is reused and re-pointed by setValue on
     * each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PAFForumItemViewModel value;

        public OnClickListenerImpl setValue(PAFForumItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click handler instead of
            // installing one with no model behind it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Reached only through a listener that setValue returned, and setValue returns this
            // only for a non-null model.
            this.value.toForumDetail(view);
        }
    }
}
