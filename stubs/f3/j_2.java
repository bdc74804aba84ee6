// Stand-in for Google Mobile Ads' LoadAdError under the name the app uses (f3.j_2).
package f3;

public class j_2 extends a_2 {
}
