package com.welrotra.bean;

import com.welrotra.datatype.Banner;
import java.util.List;

public class BannerList {
    public List<Banner> bannerList;

    public List<Banner> getBannerList() {
        return this.bannerList;
    }
}
