// Stand-in for the Hyphenate chat SDK's EMLocationMessageBody (not served by Maven Central): a location message.
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {

    final String address;
    final double latitude;
    final double longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }
}
