/*
 * Pairs a request with its response. The nested a_2.a decides from the status code, and from the
 * a() fields of both objects, whether the response may be stored.
 */
package he;

import fe.e0_2;
import fe.z_2;

import ld.k_2;

public final class d_2 {
    public final z_2 a;
    public final e0_2 b;

    public d_2(z_2 request, e0_2 response){
        this.a = request;
        this.b = response;
    }

    public static final class a_2 {
        // Whether the response may be stored in the cache for this request.
        public static boolean a(z_2 request, e0_2 response) {
            k_2.f("response", response);
            k_2.f("request", request);
            boolean cacheable = false;

            switch(response.w) {
                case 200:
                case 410:
                case 414:
                case 501:
                case 203:
                case 204:
                    break;
                // Codes 300 and 301 follow the common rule: they can be stored only when neither
                // response.a().b nor request.a().b is set.
                case 300:
                case 301:
                    return !response.a().b && !request.a().b;


                case 302:
                case 307:
                    // Codes 302 and 307 qualify only with an Expires header or with one of the
                    // response's c, f or e fields set. For example, a 302 with none of these
                    // returns false.
                    if (e0_2.g(response, "Expires") != null || response.a().c != -1 || response.a().f || response.a().e) {
                        return !response.a().b && !request.a().b;
                    }

                    return false;

                default:
                    if (response.w != 308 && response.w != 404 && response.w != 405) {
                        return cacheable;
                    } else return !response.a().b && !request.a().b;
            }

            return !response.a().b && !request.a().b;
        }
    }
}
