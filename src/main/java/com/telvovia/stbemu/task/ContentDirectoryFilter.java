/*
 * Shared stateless predicate that keeps a Service only when its service type name is exactly
 * ContentDirectory, case-sensitive; the type's version is not compared.
 */
package com.telvovia.stbemu.task;

import io.reactivex.functions.Predicate;
import org.fourthline.cling.model.meta.Service;

final class ContentDirectoryFilter implements Predicate {

    private static final ContentDirectoryFilter INSTANCE = new ContentDirectoryFilter();

    private ContentDirectoryFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object object) throws Exception {
        return "ContentDirectory".equals(((Service) object).getServiceType().getType());
    }

}
