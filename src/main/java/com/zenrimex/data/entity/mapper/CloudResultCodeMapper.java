/*
 * Translates numeric result codes into the app's own codes with two stateless switches. Each
 * switch falls back to a default for any unlisted input.
 */
package com.zenrimex.data.entity.mapper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CloudResultCodeMapper {

    @Inject
    CloudResultCodeMapper() {
    }

    /**
     * For example, 57603 gives 101, 57612 gives 105, and any other code, such as 0, gives 100.
     */
    public int translateLoginFailReason(int cliLoginCode) {
        int loginCode = 100;
        switch (cliLoginCode) {
            case 57603:
                loginCode = 101;
                break;
            case 57612:
                loginCode = 105;
                break;
            default:
                break;
        }
        return loginCode;
    }

    /**
     * For example, 2 through 5 map in order to 2001 through 2004, while 1 or 9 give 2000.
     */
    public int transformUeReason(int jrtcUeReason) {
        int ueReason = 2000;
        switch (jrtcUeReason) {
            case 2:
                ueReason = 2001;
                break;
            case 3:
                ueReason = 2002;
                break;
            case 4:
                ueReason = 2003;
                break;
            case 5:
                ueReason = 2004;
                break;
            default:
                break;
        }
        return ueReason;
    }
}
