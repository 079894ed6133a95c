// Stand-in for ironSource's error (minified n5.c_2): a code and a message.
package n5;

public class c_2 {
    final int code;
    final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
