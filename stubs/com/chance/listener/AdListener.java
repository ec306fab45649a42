/* Stand-in for Chance's ad listener. */
package com.chance.listener;

import com.chance.exception.PBException;

public interface AdListener {
    void onDismissScreen();

    void onFailedToReceiveAd(PBException error);

    void onPresentScreen();

    void onReceiveAd();
}
