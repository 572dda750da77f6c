package com.fennetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.UserManager;
import app.testing.Steps;
import app.testing.Host;
import com.fennetor.customer.activity.CreateUnknownAddressActivity;
import com.fennetor.customer.activity.CreateUnknownAddressMapActivity;
import com.fennetor.customer.activity.CreateUnknownAddressSearchActivity;
import com.fennetor.widget.sidebar.widget.SuperSideBar;
import com.welrotra.datatype.UserAddress;
import widget.CityItem;

/** Where to be served — nearby communities, keyword search, the city picker, an unlisted address. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchActivityTest {

    @Test
    public void anUnlistedAddressBecomesTheSessionAddress() {
        Activity main = Host.firstRun();
        // the home header's address book, "新增地址"
        AddressManageActivity book = (AddressManageActivity) Host.start(AddressManageActivity.createIntent(main, "", true, true));
        Steps.tap(book, "新增地址");
        CommunitySearchActivity search = (CommunitySearchActivity) Host.next(book);
        Host.await(() -> texts(search).contains("人民广场小区"));
        search.searchInput.setText("公寓");
        Host.await(() -> texts(search).contains("威海公寓"));
        assertFalse(texts(search).contains("人民广场小区"));

        search.notFoundView.performClick();
        CreateUnknownAddressActivity create = (CreateUnknownAddressActivity) Host.next(search);
        Host.click(create.getWindow().getDecorView(), "保存");
        assertEquals("请选择地址后保存", Steps.toast());
        Host.click(create.getWindow().getDecorView(), "选择地址");
        CreateUnknownAddressSearchActivity street = (CreateUnknownAddressSearchActivity) Host.next(create);
        street.searchInput.setText("西藏中路");
        street.findViewById(R.id.tv_search).performClick();
        CreateUnknownAddressMapActivity map = (CreateUnknownAddressMapActivity) Host.next(street);
        map.tvOk.performClick();
        map.ensureBtn.performClick();
        assertEquals("西藏中路(附近)", create.addressText.getText().toString());
        Host.click(create.getWindow().getDecorView(), "保存");
        assertEquals("请完善详细地址后保存", Steps.toast());
        create.doorNumberEdit.setText("3号楼101");
        Host.click(create.getWindow().getDecorView(), "保存");

        shadowOf(search).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        Host.next(search);
        UserAddress address = UserManager.getCurrentAddress();
        assertEquals("西藏中路(附近)", address.getCommunityName());
        assertEquals("3号楼101", address.getDoorNumber());
        assertNotNull(address.getId());
    }

    @Test
    public void thePickedCityScopesTheKeywordSearch() {
        Activity main = Host.firstRun();
        CommunitySearchActivity search = (CommunitySearchActivity) Host.start(CommunitySearchActivity.createIntent(main, false));
        search.cityView.performClick();
        CitySelectNewActivity cities = (CitySelectNewActivity) Host.next(search);
        // located city, hot cities, then the cities A–Z
        Host.await(() -> texts(cities).equals(Arrays.asList("上海市", "重新定位", "上海", "杭州", "北京", "杭州", "上海", "切换城市")));
        // 杭州 of the A–Z list (its rows follow the located and hot cities: 北京, 杭州, 上海)
        Host.click(cities.recyclerView.getChildAt(3), "杭州");
        shadowOf(search).receiveResult(cities.getIntent(), shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("杭州", search.cityView.getText().toString());

        search.searchInput.setText("路");
        Host.await(() -> texts(search).contains("西湖人家"));
        assertFalse(texts(search).contains("威海公寓"));
    }

    @Test
    public void manyCitiesSortWithTheNamesThatStartWithNoLetterLastInTheirOrder() {
        List<CityItem> cities = new ArrayList<CityItem>();
        for (int i = 0; i < 60; i++) {
            CityItem city = new CityItem();
            city.setName(i % 3 == 0 ? i + "号镇" : (char) ('a' + i * 7 % 26) + "城");
            cities.add(city);
        }
        new SuperSideBar.DataHelper().sortSourceData(cities);
        for (int i = 1; i < 40; i++) {
            assertTrue(cities.get(i - 1).getTitle().compareTo(cities.get(i).getTitle()) <= 0);
        }
        for (int i = 0; i < 20; i++) {
            assertEquals(i * 3 + "号镇", cities.get(40 + i).getName());
        }
    }

    private static List<String> texts(Activity screen) {
        return Host.texts(screen.getWindow().getDecorView());
    }
}
