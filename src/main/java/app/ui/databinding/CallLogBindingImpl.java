/*
 * Binds a screen made of a refresh layout, a page status view, a header and a list to a
 * CallLogViewModel. Four observable fields on the model (empty text, page status, empty icon
 * resource, paging data) set dirty bits through onFieldChange. The refresh, load-more and retry
 * listeners are plain getters, read only when the model is replaced or everything is invalidated.
 * executeBindings reads what is flagged, then pushes the values into the refresh layout and the
 * status view through extension helpers.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import header.HeaderViewModel;
import app.chat.message2.AttrRes;
import app.chat.message2.IdRes;
import app.extensions.PageStatusExtKt;
import app.extensions.SmartRefreshExtKt;
import com.app.room.call_log.CallLogViewModel;
import com.basic.mixin.PagingData;
import com.basic.view.StatusBarHolderView;
import com.basic.view.page.PageStatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CallLogBindingImpl extends CallLogBinding {

    /**
     * The header, the status bar holder and the list are looked up by id into slots 3, 4 and 5.
     * Slots 0 to 2 hold the root, the refresh layout and the status view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // dirty bits: 0x1 title, 0x2 status, 0x4 index, 0x8 paging data, 0x10 model
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final PageStatusLayout pageStatusView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.callLogHeader, 3);
        sViewsWithIds.put(IdRes.callLogStatusBar, 4);
        sViewsWithIds.put(IdRes.callLogList, 5);
    }

    public CallLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six view slots are mapped, while the super call declares four local fields, one for each
        // observable registered in executeBindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public CallLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds an included header layout. HeaderViewModel.bind wraps it only when it is
        // present; otherwise the header binding is null.
        super(bindingComponent, root, 4,
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[1],
                bindings[3] != null ? HeaderViewModel.bind((View) bindings[3]) : null,
                (StatusBarHolderView) bindings[4]);

        // Tags used to locate the views are cleared once the views have been captured.
        refreshLayout.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        pageStatusView = (PageStatusLayout) bindings[2];
        pageStatusView.setTag(null);

        setRootTag(root);

        // Forces a first full bind, which also installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidate bit, beyond the five listed in the field comment. Every
            // mask in executeBindings includes it, so all groups run.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted. Other ids return false, and a wrong type fails the cast.
        if (AttrRes.model == variableId) {
            setModel((CallLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x10. Listener wiring depends only on bits 0x30, so this method and invalidateAll are
     * the only ways to refresh the refresh, load-more and retry listeners.
     */
    public void setModel(CallLogViewModel model) {
        this.callLogViewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(AttrRes.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 empty text, 1 page status, 2 empty icon
        // resource, 3 paging data.
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelStatus((ObservableField<PageStatusLayout.PageStatus>) object, fieldId);
            case 2:
                return onChangeModelIndex((ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeModelPagingData((ObservableField<PagingData>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModelTitle(ObservableField<java.lang.String> modelTitle, int fieldId) {
        // Only a whole-object change (AttrRes._all) marks the bit and returns true. Other field
        // ids return false and request no rebind.
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelStatus(ObservableField<PageStatusLayout.PageStatus> modelStatus, int fieldId) {
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelIndex(ObservableField<java.lang.Integer> modelIndex, int fieldId) {
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModelPagingData(ObservableField<PagingData> modelPagingData, int fieldId) {
        if (fieldId == AttrRes._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change made during this pass
            // starts a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PagingData modelPagingDataGet = null;
        String modelTitleGet = null;
        OnRefreshListener modelListTabState = null;
        OnLoadMoreListener modelListTabItemState = null;
        PageStatusLayout.ReloadListener modelPageStatusData = null;
        PageStatusLayout.PageStatus modelStatusGet = null;
        Integer modelIndexGet = null;

        // The model is read once, so the whole pass uses one consistent model.
        CallLogViewModel model = callLogViewModel;

        // 0x3f covers every bit. With none set, nothing is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Masks combine the field's bit with 0x10 and 0x20. For example, when only the status
            // field fires, dirtyFlags is 0x2, so only the 0x32 group reads and only setStatus is
            // applied.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> modelTitle = null;
                if (model != null) {
                    // read model.title
                    modelTitle = model.getEmptyText();
                }
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            // Listeners are not observed, so they are re-read only on 0x10 or 0x20. With a null
            // model all three stay null, and the setters below receive null.
            if ((dirtyFlags & 0x30L) != 0 && model != null) {
                modelListTabState = model.getRefreshListener();
                modelListTabItemState = model.getFinishListener();
                modelPageStatusData = model.getRetryListener();
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<PageStatusLayout.PageStatus> modelStatus = null;
                if (model != null) {
                    // read model.status
                    modelStatus = model.getPageStatusField();
                }
                updateRegistration(1, modelStatus);
                if (modelStatus != null) {
                    modelStatusGet = modelStatus.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Integer> modelIndex = null;
                if (model != null) {
                    // read model.index
                    modelIndex = model.getEmptyIconRes();
                }
                // When the model is null, null is registered, which drops any earlier observer in
                // this slot.
                updateRegistration(2, modelIndex);
                if (modelIndex != null) {
                    modelIndexGet = modelIndex.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<PagingData> modelPagingData = null;
                if (model != null) {
                    // read model.pagingData
                    modelPagingData = model.getPagingData();
                }
                updateRegistration(3, modelPagingData);
                if (modelPagingData != null) {
                    modelPagingDataGet = modelPagingData.get();
                }
            }
        }
        // Within a pass, listeners are installed before paging data is applied.
        if ((dirtyFlags & 0x30L) != 0) {
            SmartRefreshExtKt.setLoadMoreListener(this.refreshLayout, modelListTabItemState);
            SmartRefreshExtKt.setRefreshListener(this.refreshLayout, modelListTabState);
            PageStatusExtKt.setStatusListener(this.pageStatusView, modelPageStatusData);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            SmartRefreshExtKt.applyPagingData(this.refreshLayout, modelPagingDataGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            PageStatusExtKt.setEmptyImageRes(this.pageStatusView, modelIndexGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            PageStatusExtKt.setEmptyText(this.pageStatusView, modelTitleGet);
        }
        // Status is set last, after the empty image and text from the same pass.
        if ((dirtyFlags & 0x32L) != 0) {
            PageStatusExtKt.setStatus(this.pageStatusView, modelStatusGet);
        }
    }
}
