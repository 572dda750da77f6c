/*
 * Builds a fragment base that creates its typed model lazily on view creation, passes the model
 * the fragment and saved state, and then builds an ActivityHelper before the parent creates the
 * view. A failed request shows the server message as a toast, but only when that message is
 * non-empty. Subclasses must supply createModel.
 */
package app.order.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.core.ActivityHelper;
import app.frame.base.BaseFragment;
import app.net.request.RequestCallback;
import app.net.request.ResponseData;

import com.fennetor.customer.model.base.JsonModel;

public abstract class BaseJsonFragment<T extends JsonModel> extends BaseFragment implements RequestCallback {
  public T model;
  public ActivityHelper helper;

  @Override public void onFailed2(int requestCode, ResponseData result, Object obj) {
    if (!TextUtils.isEmpty(result.getMessage())) {
      helper.showToastText(result.getMessage());
    }
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    //warning creating model here
    if (model == null) {
      // The model is created only while null, so a model kept by the instance is reused when the
      // view is created again.
      model = createModel();
    }

    if (model != null) {
      model.onViewCreated(this, savedInstanceState);
    }

    // The helper is assigned only after model.onViewCreated has returned.
    initHelper();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  public T getModel() {
    return model;
  }

  public abstract T createModel();

  public void initHelper() {
    helper = new ActivityHelper(getActivity(), null);
  }
}
