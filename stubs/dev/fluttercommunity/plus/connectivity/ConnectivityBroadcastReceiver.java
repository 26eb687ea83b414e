// Stand-in for the connectivity plugin's receiver (not on Maven Central): its state holder and event sink.
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

import R1.g;

public class ConnectivityBroadcastReceiver {
    public g a;
    public EventChannel.EventSink b;
}
