package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.IntentNavigator;
import app.common.UserManager;
import app.testing.Host;
import com.fennetor.customer.activity.DeliverInformationActivity;
import com.welrotra.datatype.DeliverUser;

/** Favourites: a product and a deliverer the user marked, listed by tab; a deliverer removed. */
@RunWith(RobolectricTestRunner.class)
public class MyFavouriteActivityTest {

    @Test
    public void listsWhatTheUserMarkedAndRemovesADeliverer() {
        Activity main = Host.firstRun();
        UserManager.requireLogin(main);
        Host.logIn(Host.next(main));
        IntentNavigator.startProductDetail(main, 2001L, 3001L);
        ProductDetailActivity product = (ProductDetailActivity) Host.next(main);
        Host.await(() -> product.favouriteIcon.getVisibility() == View.VISIBLE);
        product.favouriteIcon.performClick();
        DeliverUser zhang = new DeliverUser();
        zhang.setId(501);
        DeliverInformationActivity.startWithUser(main, zhang);
        DeliverInformationActivity deliver = (DeliverInformationActivity) Host.next(main);
        Host.await(() -> deliver.favoriteButton.getVisibility() == View.VISIBLE);
        deliver.favoriteButton.performClick();
        Host.await(() -> deliver.favorite);

        MyFavouriteActivity favourites = (MyFavouriteActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MyFavouriteActivity.class));
        favourites.productTab.performClick();
        Host.await(() -> favourites.productFragment.getView() != null && Host.texts(favourites.productFragment.getView()).contains("红富士苹果"));
        favourites.deliverTab.performClick();
        Host.await(() -> favourites.deliverFragment.getView() != null && Host.texts(favourites.deliverFragment.getView()).contains("张师傅"));

        ListView list = favourites.deliverFragment.getListView();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("是否要删除张师傅?"));
        Host.press(confirm.findViewById(R.id.btn_confirm));
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // the server forgot it too: the tab loads empty again
        favourites.deliverTab.performClick();
        Host.await(() -> favourites.deliverFragment.getView() != null
                && favourites.deliverFragment.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void uploadsAMerchantTheUserWantsAndNeedsItsName() {
        Host.firstRun();
        UploadMerchantActivity upload = (UploadMerchantActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), UploadMerchantActivity.class));
        upload.findViewById(R.id.upload).performClick();
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast());

        upload.nameInput.setText("老王烧烤");
        upload.addressInput.setText("福州路100号");
        Host.press(upload.findViewById(R.id.upload));
        Host.await(() -> ShadowDialog.getLatestDialog().isShowing()
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("上传成功"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.await(upload::isFinishing);
    }
}
