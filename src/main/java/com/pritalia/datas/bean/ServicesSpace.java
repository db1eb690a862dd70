/*
 * Pairs a services area with the list of services it contains. Both fields are package-private,
 * have no default value and stay null until set.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class ServicesSpace
{
    ServicesSpaceArea servicesArea;
    List<ServicesSpaceService> services;


    public ServicesSpaceArea getServicesArea() {
        return servicesArea;
    }

    public void setServicesArea(ServicesSpaceArea servicesArea) {
        this.servicesArea = servicesArea;
    }

    public List<ServicesSpaceService> getServices() {
        return services;
    }

    public void setServices(List<ServicesSpaceService> services) {
        this.services = services;
    }

}
