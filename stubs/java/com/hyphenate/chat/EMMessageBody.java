// Stand-in for the Hyphenate chat SDK's EMMessageBody (not served by Maven Central): the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
