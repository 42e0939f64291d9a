package com.igaworks.adpopcorn.interfaces;

/** Stand-in (IGAWorks Adpopcorn, not served): hears the offer wall close. */
public interface IAdPOPcornEventListener {
    void OnClosedOfferWallPage();
}
