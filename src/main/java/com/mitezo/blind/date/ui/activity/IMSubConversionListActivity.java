/*
 * Shows a second-level conversation list for one Rong IM conversation type. initData reads the
 * type from the intent and picks the screen title from it. initView places a
 * SubConversationListFragment in the layout's container. A missing intent or type leaves the title
 * unset, but the list fragment is still added.
 */
package com.mitezo.blind.date.ui.activity;

import app.databinding2.BaseConversationBinding;

import app.presenter.BaseAttachPresenter;

import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.app.business.SimenMvvmBaseActivity;
import com.blind.date.pan.xin.R;

import io.rong.imlib.model.Conversation;

import io.rong.imkit.subconversationlist.SubConversationListFragment;

//im 二级会话列表页
public class IMSubConversionListActivity extends SimenMvvmBaseActivity<BaseConversationBinding, BaseAttachPresenter> {
    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent == null) {
            return;
        }
        // The extra must hold a Conversation.ConversationType; when it is absent the cast yields
        // null and the return below keeps the current title.
        Conversation.ConversationType conversationType = (Conversation.ConversationType) intent.getSerializableExtra("ConversationType");

        //若类型为null
        if(conversationType == null) {
            return;
        }
        // The title is chosen by the type's name string: "group", "private", "discussion" and
        // "system" each have their own resource, and any other name gets the default title.
        String type = conversationType.getName();
        if (type.equals("group")) {
            setTitleResource(R.string.ui_conversation_sub_group);
        } else if (type.equals("private")) {
            setTitleResource(R.string.ui_conversation_sub_private);
        } else if (type.equals("discussion")) {
            setTitleResource(R.string.ui_conversation_sub_discussion);
        } else if (type.equals("system")) {
            setTitleResource(R.string.ui_conversation_sub_system);
        }else{
            setTitleResource(R.string.ui_conversation_sub_defult);

        }
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.activity_subconversation_list_container) != null) {
            return;
        }
        SubConversationListFragment fragment = new SubConversationListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An instance is added only when the container holds none, so a recreated screen keeps
        // its restored list.
        transaction.add(R.id.activity_subconversation_list_container, fragment);
        transaction.commit();
    }

    @Override
    public BaseAttachPresenter createViewModel() {
        // The presenter is built by the activity's default ViewModel provider factory, not by a
        // direct constructor call.
        return getDefaultViewModelProviderFactory().create(BaseAttachPresenter.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.simen_activity_im_subconversation_list;
    }
}
