package app.device;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getTodayDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date();
        return dateFormat.format(today);
    }

}
