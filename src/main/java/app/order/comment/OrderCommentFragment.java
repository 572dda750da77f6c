/*
 * Drives the order review screen: the user rates the delivery in half-star steps, picks preset
 * tags, writes text, and may also rate each product of the order. onViewCreated either parses an
 * order passed as JSON and requests comment options, or requests the order detail by id, whose
 * success then requests the options; the options response fills the tags, hint and product rows.
 * Submitting sends the order comment and, when rated products exist outside reward mode, the
 * product comments. commentStatus and productStatus track the two requests, and onSubmitResult
 * reports only once neither is still 0.
 */
package app.order.comment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.UserManager;
import app.frame.base.BaseFragment;
import app.frame.base.ViewFinder;
import app.net.request.ResponseData;

import com.common.utils.utilcode.util.EmptyUtils;
import com.common.utils.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.fennetor.customer.R;
import com.fennetor.customer.model.OrderCommentJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.AbstractActionResponse;
import com.fennetor.protocol.CsGetCommentOptionsResponse;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsOrderItem;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsProductComment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 提交评论界面
 */
public class OrderCommentFragment extends BaseJsonFragment<OrderCommentJsonModel>
    implements View.OnClickListener {
  /**
   * Read from argument key_1 (0 when absent), replaced by the parsed order's id, and passed to
   * every model request.
   */
  public Long orderId;
  public Button submitButton;
  public LinearLayout ratingOptionsLayout;
  public LinearLayout contentLayout;
  public LinearLayout scoreLayout;
  public TextView deliverText;
  public TextView ratingLabel;
  public TextView scoreText;
  public RatingBar ratingBar;
  public CheckBox tagCheck0;
  public CheckBox tagCheck1;
  public CheckBox tagCheck2;
  public CheckBox tagCheck3;
  public EditText commentInput;
  public LinearLayout productContainer;
  public LinearLayout productSection;
  /**
   * One entry per order item, built in showProductComments; each row's listeners write into its
   * entry through view tags. It stays null until then, which filterRatedComments treats as empty.
   */
  public ArrayList<CsProductComment> productComments;
  /**
   * The four tag checkboxes in fixed order; showOptions fills them by index.
   */
  public ArrayList<CheckBox> optionBoxes;
  public int commentStatus = 0;          //评论状态,0未提交，1已提交,-1提交失败
  public int productStatus = 0;          //商品评论状态,0未提交，1已提交,-1提交失败
  /**
   * Keyed by the rating bucket 1 to 5 that updateScore picks.
   */
  public Map<Integer, List<String>> commentOptions;
  public CsOrder order;
  public ImageView avatarImage;
  public TextView deliverNameText;
  /**
   * In reward mode the product section is hidden and product comments are never sent.
   */
  public boolean isReward = false;            //是否是评论骑士
  public LinearLayout rewardLayout;           //评论骑士

  public View rootView;

  /**
   * The product row whose content panel is open; opening another row's panel closes this one.
   */
  public RelativeLayout selectedItemLayout;

  public OrderCommentFragment() {
  }

  /**
   * Only the order JSON is stored, so isReward reads false and orderId comes from the parsed
   * order.
   */
  public static OrderCommentFragment newInstance(String order) {
    OrderCommentFragment frg = new OrderCommentFragment();
    Bundle arg = new Bundle();
    arg.putString("key_2", order);
    frg.setArguments(arg);
    return frg;
  }

  /**
   * 评论骑士实例
   */
  public static OrderCommentFragment newRewardInstance(String order, boolean isReward) {
    OrderCommentFragment frg = new OrderCommentFragment();
    Bundle arg = new Bundle();
    arg.putString("key_2", order);
    arg.putBoolean("isReward", isReward);
    frg.setArguments(arg);
    return frg;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_order_comment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Requests chain here: the detail response loads the options, and each submit response records
   * its status before onSubmitResult decides.
   */
  @Override public void onSuccess(int requestCode, ResponseData result, Object obj) {
    if (requestCode == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
      // The order is replaced by the server copy before the options request, so the options branch
      // can read the deliverer name.
      order = ((CsGetOrderDetailResponse) result.getTypedData()).getOrder();
      getModel().loadCommentOptions(orderId);
    } else if (requestCode == LQRequestAction.GET_COMMENT_OPTIONS.getCode()) {
      CsGetCommentOptionsResponse sponse = (CsGetCommentOptionsResponse) result.getTypedData();
      commentOptions = sponse.getCommentOptions();
      deliverText.setText(String.format("评价配送员:%s", order.getDeliverName()));
      String tip = sponse.getCommentTip();
      if (!TextUtils.isEmpty(tip)) commentInput.setHint(tip);
      // Replays the current rating because showOptions does nothing while commentOptions is still
      // null, so a rating given before the options arrived now gets its label and tags.
      updateScore(ratingBar.getRating());
      showProductComments();      //显示商品评论列表
    } else if (requestCode == LQRequestAction.ADD_ORDER_COMMENT.getCode()) {
      commentStatus = 1;
      onSubmitResult();
    } else if (requestCode == LQRequestAction.ADD_PRODUCT_COMMENT.getCode()) {
      productStatus = 1;
      onSubmitResult();
    }
  }

  @Override public void onFailed2(int requestCode, ResponseData result, Object obj) {
    super.onFailed2(requestCode, result, obj);
    // The typed data may be absent; the check below then falls back to the local text.
    AbstractActionResponse serverResponse = (AbstractActionResponse) result.getTypedData();
    String errorMessage = "";
    // For the two submit codes no local text is set, so the toast shows the server message or an
    // empty string.
    if (requestCode == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
      errorMessage = "订单详情请求失败。";
    } else if (requestCode == LQRequestAction.GET_COMMENT_OPTIONS.getCode()) {
      errorMessage = "评论操作数据请求失败。";
    } else if (requestCode == LQRequestAction.ADD_ORDER_COMMENT.getCode()) {
      commentStatus = -1;
      onSubmitResult();
    } else if (requestCode == LQRequestAction.ADD_PRODUCT_COMMENT.getCode()) {
      productStatus = -1;
      onSubmitResult();
    }
    String displayErrorMessage = EmptyUtils.isEmpty(serverResponse)
        || EmptyUtils.isEmpty(serverResponse.getErrorMessage()) ? errorMessage
        : serverResponse.getErrorMessage();
    helper.showToastText(displayErrorMessage);
  }

  /**
   * Keeps the same status bookkeeping as onFailed2, but has no server message to show.
   */
  @Override public void onError(int requestCode, Object obj) {
    String errorMessage = "";
    if (requestCode == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
      errorMessage = "订单详情请求失败。";
    } else if (requestCode == LQRequestAction.GET_COMMENT_OPTIONS.getCode()) {
      errorMessage = "评论操作数据请求失败。";
    } else if (requestCode == LQRequestAction.ADD_ORDER_COMMENT.getCode()) {
      commentStatus = -1;
      onSubmitResult();
    } else if (requestCode == LQRequestAction.ADD_PRODUCT_COMMENT.getCode()) {
      productStatus = -1;
      onSubmitResult();
    }
    helper.showToastText(errorMessage);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_submit) {
      //提交评论
      if (commentStatus == 1) {
        // 订单评论已提交成功，重试时只提交商品评论
      } else if (ratingBar.getRating() > 0) {
        // Resetting to 0 keeps onSubmitResult silent until this request answers.
        commentStatus = 0;
        List<String> tags = new ArrayList<String>();
        for (CheckBox checkBox : optionBoxes) {
          if (checkBox.isChecked()) tags.add(checkBox.getText().toString());
        }
        (getModel()).addOrderComment(orderId, (byte) scoreToStars(ratingBar.getRating()),
            commentInput.getText().toString(), tags);
        LogUtils.d("Sample-Debug", orderId + "", (byte) scoreToStars(ratingBar.getRating()),
            commentInput.getText().toString(), new Gson().toJson(tags));
      } else {
        helper.showToastText("请选择评分等级");
        return;
      }
      //获取过滤后的商品评论列表
      List<CsProductComment> ratingProducts = filterRatedComments(productComments);
      // With no rated product, or in reward mode, productStatus is set to 1 at once, so the
      // outcome rests on the order comment alone.
      if (ratingProducts.size() > 0 && !isReward) {
        productStatus = 0;
        getModel().addProductComments(ratingProducts);
        LogUtils.d("Sample-Debug", new Gson().toJson(ratingProducts));
      } else {
        productStatus = 1;
      }
    }
  }

  /**
   * Stays silent while either request is pending (0). If both are 1, it confirms and closes; if
   * either is -1, it asks for a retry. Example: comment 1 and product -1 gives the retry toast,
   * and the next press resends only the products.
   */
  public final void onSubmitResult() {
    if (commentStatus == 0 || productStatus == 0) {
      //评论或商品评论未提交，不做任何交互处理
    } else {
      if (commentStatus == 1 && productStatus == 1) {  //评论都提交通过
        //提示订单评论成功
        helper.showToastText("订单已评价成功");
        // An exception thrown by close is printed rather than propagated.
        try {
          close();
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else if (commentStatus == -1 || productStatus == -1) {
        //提交失败
        helper.showToastText("提交失败，请重试");
      }
    }
  }

  /**
   * 过滤评论
   */
  public final List<CsProductComment> filterRatedComments(List<CsProductComment> productReviewsList) {
    List<CsProductComment> result = new ArrayList<>();
    if (productReviewsList != null) {
      for (CsProductComment itemReviewInfo : productReviewsList) {
        if (itemReviewInfo.getRating() > 0) {
          result.add(itemReviewInfo);
        }
      }
    }
    return result;
  }

  @Override public OrderCommentJsonModel createModel() {
    return new OrderCommentJsonModel();
  }

  /**
   * 把评分转为星星等级
   */
  public final int scoreToStars(float score) {
    // Equals score times 2, truncated: 3.5 stars gives 7, 0.5 gives 1 and 0 gives 0, so half stars
    // map to the integers 0 to 10.
    int rating = (int) (score * 10 * 2 / 10.0F);
    return rating;
  }

  /**
   * 显示星星等级的评论选项
   */
  public final void showOptions(int level) {
    // Does nothing until options have loaded; afterwards the map is expected to hold a list for
    // the requested level.
    if (commentOptions != null && commentOptions.size() != 0) {
      List<String> options = commentOptions.get(level);
      // At most four options are shown because only four checkboxes exist.
      int maxCount = options.size() > 4 ? 4 : options.size();
      for (int index = 0; index < maxCount; index++) {
        String option = options.get(index);
        CheckBox checkBox = optionBoxes.get(index);
        checkBox.setText(option);
        // Each box is unchecked, so changing the level clears tags chosen for the previous level.
        checkBox.setChecked(false);
        checkBox.setVisibility(View.VISIBLE);
      }
      // Boxes beyond the option count are unchecked as well as hidden, so the submit loop never
      // sends a hidden tag.
      for (int index = maxCount; index < optionBoxes.size(); index++) {
        optionBoxes.get(index).setChecked(false);
        optionBoxes.get(index).setVisibility(View.GONE);
      }
    }
  }

  public final void updateScore(float starCount) {
    // Each bucket covers two half-star values: 3.5 stars gives level 7, the label 满意 and options
    // key 4.
    int level = scoreToStars(starCount);
    scoreLayout.setVisibility(View.VISIBLE);
    scoreText.setText(String.format(Locale.CHINA, "%d", level));
    ratingOptionsLayout.setVisibility(View.VISIBLE);

    switch (level) {
      case 1:
      case 2:
        ratingLabel.setText("不能忍");
        showOptions(1);
        break;
      case 3:
      case 4:
        ratingLabel.setText("不满意");
        showOptions(2);
        break;
      case 5:
      case 6:
        ratingLabel.setText("合格");
        showOptions(3);
        break;
      case 7:
      case 8:
        ratingLabel.setText("满意");
        showOptions(4);
        break;
      case 9:
      case 10:
        ratingLabel.setText("完美");
        showOptions(5);
        break;
      // Level 0, that is no rating, restores the initial prompt and hides the score and tags,
      // matching the state set up in onViewCreated.
      default:
        ratingLabel.setText("请滑动星星评价，支持半星");
        scoreLayout.setVisibility(View.GONE);
        ratingOptionsLayout.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * 显示商品评论输入列表，如果不显示则，重新设置控件为可用
   */
  public final void showProductComments() {
    List<CsOrderItem> orderItems = order.getOrderItems();
    // Product rows appear only outside reward mode, for orders with items whose type is null or 1.
    if (!isReward && !EmptyUtils.isEmpty(orderItems) && (order.getType() == null
        || order.getType() == 1)) {
      productSection.setVisibility(View.VISIBLE);
      // A fresh list is built on each call, dropping earlier ratings and descriptions.
      productComments = new ArrayList<>();
      for (CsOrderItem item : orderItems) {
        CsProductComment productComment = new CsProductComment();
        productComment.setCustomerName(order.getCustomerName());
        productComment.setDescription("");
        productComment.setRating((byte) 0);
        CsProduct product = item.getProduct();
        productComment.setProductId(product.getId());
        productComment.setOrderId(order.getId());
        productComment.setMerchantId(product.getMerchantId());
        productComment.setProductName(product.getName());
        productComments.add(productComment);
      }
      for (int index = 0; index < productComments.size(); index++) {
        final CsProductComment productComment = productComments.get(index);
        final RelativeLayout itemLayout =
            (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.widget_comment_list_item, null);
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        productContainer.addView(itemLayout, layoutParams);

        final TextView productNameText = (TextView) itemLayout.findViewById(R.id.txt_wc_item_name);
        final RelativeLayout content = (RelativeLayout) itemLayout.findViewById(R.id.content);
        final EditText contentInput = (EditText) itemLayout.findViewById(R.id.edt_comment);
        // The tag ties the input to its own comment object, so typing updates the right product.
        contentInput.setTag(productComment);
        contentInput.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            ((CsProductComment) contentInput.getTag()).setDescription(s.toString());
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });

        RatingBar ratingBar = (RatingBar) itemLayout.findViewById(R.id.rating_bar);
        //赋tag，为了RatingBar状态变化的时候拿到对应的CsProductComment对象
        ratingBar.setTag(productComment);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
          @Override
          public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
            CsProductComment tagItem = (CsProductComment) bar.getTag();
            // The float rating is truncated to a byte, so half stars are lost: 2.5 becomes 2.
            tagItem.setRating((byte) rating);
            // Only one row's content panel is open at a time; the previously opened row's panel is
            // hidden.
            if (selectedItemLayout != itemLayout) {
              if (selectedItemLayout != null) {
                RelativeLayout view = (RelativeLayout) selectedItemLayout.findViewById(
                    R.id.content);
                view.setVisibility(View.GONE);
              }
              selectedItemLayout = itemLayout;
            }
            content.setVisibility(View.VISIBLE);
            // In the product branch the submit button is enabled only by a product rating change;
            // the else branch below enables it at once.
            submitButton.setEnabled(true);
            // The outer container is asked to lay out again after the panel's visibility changes.
            contentLayout.requestLayout();
          }
        });
        productNameText.setText(productComment.getProductName());
      }
    } else {
      //已经可以提交评论了
      submitButton.setEnabled(true);
      productSection.setVisibility(View.GONE);
    }
  }

  @Override
  public void onViewCreated(ViewFinder viewFinder, BaseFragment fragment) {
    rootView = viewFinder.getRootView();
    setViewInitialized(true);
    Bundle args = getArguments();
    // Reads 0 when key_1 was not set.
    orderId = args.getLong("key_1");
    String orderSource = args.getString("key_2");
    isReward = args.getBoolean("isReward");

    TextView title = (TextView) rootView.findViewById(R.id.widget_header_titlebar);
    deliverText = (TextView) rootView.findViewById(R.id.txt_wc_deliver_name);
    ratingLabel = (TextView) rootView.findViewById(R.id.txt_rating_label);
    scoreText = (TextView) rootView.findViewById(R.id.txt_score);
    ratingBar = (RatingBar) rootView.findViewById(R.id.rating_bar);
    tagCheck0 = (CheckBox) rootView.findViewById(R.id.tagCheck0);
    tagCheck1 = (CheckBox) rootView.findViewById(R.id.tagCheck1);
    tagCheck2 = (CheckBox) rootView.findViewById(R.id.tagCheck2);
    tagCheck3 = (CheckBox) rootView.findViewById(R.id.tagCheck3);
    // The tags stay hidden until showOptions has options for a rating level.
    tagCheck0.setVisibility(View.GONE);
    tagCheck1.setVisibility(View.GONE);
    tagCheck2.setVisibility(View.GONE);
    tagCheck3.setVisibility(View.GONE);
    // The list order fixes which option index each checkbox shows.
    optionBoxes = new ArrayList<>();
    optionBoxes.add(tagCheck0);
    optionBoxes.add(tagCheck1);
    optionBoxes.add(tagCheck2);
    optionBoxes.add(tagCheck3);
    commentInput = (EditText) rootView.findViewById(R.id.edt_comment);
    ratingOptionsLayout = (LinearLayout) rootView.findViewById(R.id.layout_options);
    submitButton = (Button) rootView.findViewById(R.id.btn_submit);
    submitButton.setOnClickListener(this);
    contentLayout = (LinearLayout) rootView.findViewById(R.id.container);
    scoreLayout = (LinearLayout) rootView.findViewById(R.id.layout_score);
    productContainer = (LinearLayout) rootView.findViewById(R.id.product_container);
    productSection = (LinearLayout) rootView.findViewById(R.id.product_section);
    // Every main rating change goes through updateScore, which relabels the rating and refreshes
    // the tags.
    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override public void onRatingChanged(RatingBar rb, float rating, boolean fromUser) {
        updateScore(rating);
      }
    });
    avatarImage = (ImageView) rootView.findViewById(R.id.img_deliver_avatar);
    deliverNameText = (TextView) rootView.findViewById(R.id.txt_reward_deliver_name);
    TextView comment = (TextView) rootView.findViewById(R.id.txt_wc_name_comment);
    rewardLayout = (LinearLayout) rootView.findViewById(R.id.reward_layout);
    // Reward mode shows the deliverer header with its own back button and hides the product
    // container.
    if (isReward) {
      rewardLayout.setVisibility(View.VISIBLE);
      rootView.findViewById(R.id.order_comment_title).setVisibility(View.GONE);
      rootView.findViewById(R.id.order_comment_back)
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              close();
            }
          });
      productContainer.setVisibility(View.GONE);
    } else {
      rewardLayout.setVisibility(View.GONE);
    }

    ratingLabel.setText("请滑动星星评价，支持半星");
    scoreLayout.setVisibility(View.GONE);
    ratingOptionsLayout.setVisibility(View.GONE);
    // With a JSON order, the options are requested directly and no detail request is made.
    if (!EmptyUtils.isEmpty(orderSource)) {
      Gson gson = new Gson();
      order = gson.fromJson(orderSource, CsOrder.class);
      if (order != null) orderId = order.getId();
      getModel().loadCommentOptions(orderId);
      if (isReward) {
        // Reward mode fills the avatar and name from the deliverer in the parsed order.
        UserManager.loadFadeImage(order.getDeliverUser().getSmallPhotoUrl(), avatarImage);
        deliverNameText.setText(order.getDeliverUser().getName());
      }
    } else if (!EmptyUtils.isEmpty(orderId) && orderId != 0) {
      getModel().loadOrderDetail(orderId);
    } else {
      // With neither JSON nor a non-zero id there is nothing to review, so the screen closes after
      // a toast.
      helper.showToastText("订单信息不能为空");
      close();
    }
  }
}
