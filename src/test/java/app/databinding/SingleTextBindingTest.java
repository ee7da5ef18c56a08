package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.basic.event.AppBindingIds;
import app.basic.toast.AppContextHolder;
import com.basic.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import userinfo.DynamicTitleItemModel;

/**
 * The title row of a user's dynamics list: the layout the model names, bound through the binding
 * the user module maps it to, shows whose dynamics follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleTextBindingTest {

    private SingleTextBinding inflate(DynamicTitleItemModel model) {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(model.getLayoutResId(), null, false);
        return new SingleTextBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Test
    public void titleRowNamesWhoseDynamicsFollow() {
        // What the application's start does before any screen makes a view model.
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        DynamicTitleItemModel own = new DynamicTitleItemModel(new BaseViewModel(), true);
        SingleTextBinding binding = inflate(own);
        assertEquals(AppBindingIds.LayoutIds.dynamicTitleItem, own.getLayoutResId());

        // The list adapter hands each row its model under the model's own variable id.
        assertTrue(binding.setVariable(own.getBindingVariableId(), own));
        binding.executePendingBindings();
        assertEquals("我的动态", binding.titleText.getText().toString());

        DynamicTitleItemModel other = new DynamicTitleItemModel(new BaseViewModel(), false);
        assertTrue(binding.setVariable(other.getBindingVariableId(), other));
        binding.executePendingBindings();
        assertEquals("Ta的动态", binding.titleText.getText().toString());
    }
}
