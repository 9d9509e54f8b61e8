package com.qualevex.mlink.yellim.protocol;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Wraps the list so each entry is written as a repeated ProductOption element inside
 * ProductOptionExt.
 */
public class ElevenstProductOptionExt {

    @XmlElement(name = "ProductOption")
    public List<ElevenstProductOption> productOption = new ArrayList();
}
