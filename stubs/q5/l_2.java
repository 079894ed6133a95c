// Stand-in for ironSource's interstitial listener (minified q5.l_2): c() ready, b() load failed,
// i() opened, m() shown, h() closed, l() show failed, p() clicked.
package q5;

import n5.c_2;

public interface l_2 {
    void c();

    void b(c_2 error);

    void i();

    void h();

    void l(c_2 error);

    void p();

    void m();
}
