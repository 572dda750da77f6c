// Stand-in for the Getui push SDK's GTCmdMessage (not served by Maven Central): the result of a push command.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
