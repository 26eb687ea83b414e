// Stand-in for OkHttp's client builder settings (obfuscated): connect, read and write timeouts and
// the ping interval, in ms.
package Y5;

public class p_2 {
    public int x = 10000;
    public int y = 10000;
    public int z = 10000;
    public int w = 0;
}
