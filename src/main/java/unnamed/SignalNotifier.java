/*
 * Subclass of sf7 whose d passes e, ig7.a(i) and signal.e() to d97.o.
 */
package unnamed;

public class SignalNotifier extends sf7 {
    public SignalNotifier(kg7 source) {
        super(source);
    }

    public SignalNotifier() {}

    @Override // unnamed.sf7
    public void d(int i, s53 signal) {
        d97.o(e, ig7.a(i), signal.e());
    }
}
