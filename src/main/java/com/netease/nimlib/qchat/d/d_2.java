/*
 * Builds the table that pairs each response packet class with the handler object that processes
 * it, then registers every pair through the inherited two-argument a method. b is static and
 * returns a new HashMap on each call, holding fresh handler instances every time. Most packet
 * classes come from the qchat.d.c package and most handlers from qchat.d.a; the first six keys
 * come from the biz and push packages instead. Some keys map to null, and two groups of keys share
 * a single handler instance.
 */
package com.netease.nimlib.qchat.d;

import com.netease.nimlib.biz.c.d.i_2;
import com.netease.nimlib.biz.c.e_2;
import com.netease.nimlib.biz.e.e.f;
import com.netease.nimlib.biz.e.e.h;
import com.netease.nimlib.biz.e.e.t_2;
import com.netease.nimlib.push.a.c.g;
import com.netease.nimlib.qchat.d.a.ad;
import com.netease.nimlib.qchat.d.a.af;
import com.netease.nimlib.qchat.d.a.ah;
import com.netease.nimlib.qchat.d.a.ai;
import com.netease.nimlib.qchat.d.a.aj;
import com.netease.nimlib.qchat.d.a.al;
import com.netease.nimlib.qchat.d.a.ap;
import com.netease.nimlib.qchat.d.a.aq;
import com.netease.nimlib.qchat.d.a.av;
import com.netease.nimlib.qchat.d.a.ba;
import com.netease.nimlib.qchat.d.a.bb;
import com.netease.nimlib.qchat.d.a.bf;
import com.netease.nimlib.qchat.d.a.bg;
import com.netease.nimlib.qchat.d.a.bh;
import com.netease.nimlib.qchat.d.a.bj;
import com.netease.nimlib.qchat.d.a.bk;
import com.netease.nimlib.qchat.d.a.bl;
import com.netease.nimlib.qchat.d.a.bo;
import com.netease.nimlib.qchat.d.a.bp;
import com.netease.nimlib.qchat.d.a.br;
import com.netease.nimlib.qchat.d.a.bt;
import com.netease.nimlib.qchat.d.a.bu;
import com.netease.nimlib.qchat.d.a.bw;
import com.netease.nimlib.qchat.d.a.bx;
import com.netease.nimlib.qchat.d.a.bz;
import com.netease.nimlib.qchat.d.a.c;
import com.netease.nimlib.qchat.d.a.cb;
import com.netease.nimlib.qchat.d.a.ce;
import com.netease.nimlib.qchat.d.a.cg;
import com.netease.nimlib.qchat.d.a.ch_2;
import com.netease.nimlib.qchat.d.a.cj;
import com.netease.nimlib.qchat.d.a.ck;
import com.netease.nimlib.qchat.d.a.cl;
import com.netease.nimlib.qchat.d.a.cm;
import com.netease.nimlib.qchat.d.a.cn_2;
import com.netease.nimlib.qchat.d.a.co;
import com.netease.nimlib.qchat.d.a.cp;
import com.netease.nimlib.qchat.d.a.cq;
import com.netease.nimlib.qchat.d.a.cs;
import com.netease.nimlib.qchat.d.a.ct;
import com.netease.nimlib.qchat.d.a.cu;
import com.netease.nimlib.qchat.d.a.cw;
import com.netease.nimlib.qchat.d.a.cy;
import com.netease.nimlib.qchat.d.a.db;
import com.netease.nimlib.qchat.d.a.dc;
import com.netease.nimlib.qchat.d.a.dd;
import com.netease.nimlib.qchat.d.a.df;
import com.netease.nimlib.qchat.d.a.j_2;
import com.netease.nimlib.qchat.d.a.k_2;
import com.netease.nimlib.qchat.d.a.l_2;
import com.netease.nimlib.qchat.d.a.m;
import com.netease.nimlib.qchat.d.a.n_2;
import com.netease.nimlib.qchat.d.a.q_2;
import com.netease.nimlib.qchat.d.a.r_2;
import com.netease.nimlib.qchat.d.a.s;
import com.netease.nimlib.qchat.d.a.u;
import com.netease.nimlib.qchat.d.a.v_2;
import com.netease.nimlib.qchat.d.a.x_2;
import com.netease.nimlib.qchat.d.a.y;
import com.netease.nimlib.qchat.d.a.z_2;
import com.netease.nimlib.qchat.d.c.aa;
import com.netease.nimlib.qchat.d.c.ab;
import com.netease.nimlib.qchat.d.c.ac;
import com.netease.nimlib.qchat.d.c.ae;
import com.netease.nimlib.qchat.d.c.ag;
import com.netease.nimlib.qchat.d.c.ak;
import com.netease.nimlib.qchat.d.c.am;
import com.netease.nimlib.qchat.d.c.an;
import com.netease.nimlib.qchat.d.c.ao;
import com.netease.nimlib.qchat.d.c.ar;
import com.netease.nimlib.qchat.d.c.as;
import com.netease.nimlib.qchat.d.c.at;
import com.netease.nimlib.qchat.d.c.au;
import com.netease.nimlib.qchat.d.c.aw;
import com.netease.nimlib.qchat.d.c.ax;
import com.netease.nimlib.qchat.d.c.ay;
import com.netease.nimlib.qchat.d.c.az;
import com.netease.nimlib.qchat.d.c.bc;
import com.netease.nimlib.qchat.d.c.bd;
import com.netease.nimlib.qchat.d.c.be;
import com.netease.nimlib.qchat.d.c.bi;
import com.netease.nimlib.qchat.d.c.bm;
import com.netease.nimlib.qchat.d.c.bn;
import com.netease.nimlib.qchat.d.c.bq;
import com.netease.nimlib.qchat.d.c.bs;
import com.netease.nimlib.qchat.d.c.bv;
import com.netease.nimlib.qchat.d.c.by;
import com.netease.nimlib.qchat.d.c.ca;
import com.netease.nimlib.qchat.d.c.cc;
import com.netease.nimlib.qchat.d.c.cd;
import com.netease.nimlib.qchat.d.c.cf;
import com.netease.nimlib.qchat.d.c.ci;
import com.netease.nimlib.qchat.d.c.cr;
import com.netease.nimlib.qchat.d.c.cv;
import com.netease.nimlib.qchat.d.c.cx;
import com.netease.nimlib.qchat.d.c.cz;
import com.netease.nimlib.qchat.d.c.da;
import com.netease.nimlib.qchat.d.c.de;
import com.netease.nimlib.qchat.d.c.dg;
import com.netease.nimlib.qchat.d.c.dh;
import com.netease.nimlib.qchat.d.c.di;
import com.netease.nimlib.qchat.d.c.dj;
import com.netease.nimlib.qchat.d.c.dk;
import com.netease.nimlib.qchat.d.c.dl;
import com.netease.nimlib.qchat.d.c.dm;
import com.netease.nimlib.qchat.d.c.dn;
import com.netease.nimlib.qchat.d.c.do_;
import com.netease.nimlib.qchat.d.c.dp;
import com.netease.nimlib.qchat.d.c.dq;
import com.netease.nimlib.qchat.d.c.dr;
import com.netease.nimlib.qchat.d.c.ds;
import com.netease.nimlib.qchat.d.c.dt;
import com.netease.nimlib.qchat.d.c.du;
import com.netease.nimlib.qchat.d.c.dv;
import com.netease.nimlib.qchat.d.c.dw;
import com.netease.nimlib.qchat.d.c.dx;
import com.netease.nimlib.qchat.d.c.dy;
import com.netease.nimlib.qchat.d.c.dz;
import com.netease.nimlib.qchat.d.c.e;
import com.netease.nimlib.qchat.d.c.ea;
import com.netease.nimlib.qchat.d.c.eb;
import com.netease.nimlib.qchat.d.c.ec;
import com.netease.nimlib.qchat.d.c.ed;
import com.netease.nimlib.qchat.d.c.ee;
import com.netease.nimlib.qchat.d.c.ef;
import com.netease.nimlib.qchat.d.c.eg;
import com.netease.nimlib.qchat.d.c.eh;
import com.netease.nimlib.qchat.d.c.ei;
import com.netease.nimlib.qchat.d.c.o_2;
import com.netease.nimlib.qchat.d.c.p_2;
import com.netease.nimlib.qchat.d.c.w_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册各响应包对应的处理器
 */
public class d_2 extends e_2 {

    /**
     * 定义各个消息包的handler，值为 null 的包不做处理
     */
    public static Map<Class<? extends com.netease.nimlib.biz.e.a_2>, com.netease.nimlib.biz.c.a_2> b() {
        // Keys are packet classes and values are handler instances; a HashMap accepts the null
        // values used below, and a class put twice would keep only its last handler.
        Map<Class<? extends com.netease.nimlib.biz.e.a_2>, com.netease.nimlib.biz.c.a_2> map = new HashMap<>();
        // The push-package packet g is the only key whose handler is created with a constructor
        // argument, here false.
        map.put(g.class, new com.netease.nimlib.push.a.a.d_2(false));
        // Two biz.e.e packet classes, g and a_2, map to the qchat.d.a handlers bb and q_2; the
        // simple name g on the line above refers to the push.a.c.g packet instead.
        map.put(com.netease.nimlib.biz.e.e.g.class, new bb());
        map.put(com.netease.nimlib.biz.e.e.a_2.class, new q_2());
        // t_2 here is the biz.e.e packet and i_2 the biz.c.d handler from the imports; the qchat
        // classes with these simple names appear below written with full package names.
        map.put(t_2.class, new i_2());
        // The biz.e.e packets h and f stay in the table as keys with null handlers, so they are
        // still handed to the registration loop in a().
        map.put(h.class, null);
        map.put(f.class, null);
        // From here on, the keys are qchat.d.c response packets, each paired with a new handler
        // instance of its own, except for the two shared groups below.
        map.put(cc.class, new bt());
        map.put(cd.class, new bu());
        map.put(by.class, new br());
        map.put(p_2.class, new n_2());
        map.put(ee.class, new dd());
        map.put(bn.class, new bh());
        map.put(bm.class, new bg());
        // br is written fully qualified because the simple name br is imported for the qchat.d.a
        // handler class; other reused short names such as ad, af, w_2 and t_2 follow the same
        // rule.
        map.put(com.netease.nimlib.qchat.d.c.br.class, new bl());
        map.put(bq.class, new bk());
        map.put(dz.class, new db());
        map.put(ed.class, new dc());
        // w_2 on the left is the imported packet class, while the handler r_2 is the imported
        // qchat.d.a class; the qchat.d.c.r_2 packet later maps to the common handler.
        map.put(w_2.class, new r_2());
        map.put(aw.class, new ap());
        map.put(ax.class, new aq());
        map.put(o_2.class, new m());
        map.put(du.class, new cw());
        map.put(ao.class, new ah());
        map.put(am.class, new af());
        map.put(ak.class, new ad());
        map.put(ac.class, new v_2());
        map.put(aa.class, new com.netease.nimlib.qchat.d.a.t_2());
        map.put(com.netease.nimlib.qchat.d.c.ad.class, new com.netease.nimlib.qchat.d.a.w_2());
        map.put(ab.class, new u());
        map.put(com.netease.nimlib.qchat.d.c.n_2.class, new l_2());
        map.put(ds.class, new cu());
        map.put(com.netease.nimlib.qchat.d.c.af.class, new y());
        map.put(com.netease.nimlib.qchat.d.c.ah.class, new com.netease.nimlib.qchat.d.a.aa());
        map.put(ag.class, new z_2());
        map.put(at.class, new com.netease.nimlib.qchat.d.a.am());
        map.put(as.class, new al());
        map.put(ae.class, new x_2());
        map.put(an.class, new com.netease.nimlib.qchat.d.a.ag());
        map.put(dm.class, new cs());
        map.put(da.class, new cg());
        map.put(dg.class, new cm());
        map.put(bd.class, new com.netease.nimlib.qchat.d.a.aw());
        // bu here is the qchat.d.c packet; the imported bu is the handler mapped to cd above.
        map.put(com.netease.nimlib.qchat.d.c.bu.class, new bo());
        map.put(dy.class, new com.netease.nimlib.qchat.d.a.da());
        map.put(eh.class, new com.netease.nimlib.qchat.d.a.dg());
        map.put(com.netease.nimlib.qchat.d.c.db.class, new ch_2());
        map.put(cf.class, new bw());
        map.put(dw.class, new cy());
        // di and the nested-package packet at the end of the table both use co, but each gets its
        // own instance, so any state inside co is not shared between them.
        map.put(di.class, new co());
        map.put(com.netease.nimlib.qchat.d.c.bw.class, new com.netease.nimlib.qchat.d.a.bq());
        map.put(bc.class, new av());
        map.put(bs.class, new com.netease.nimlib.qchat.d.a.bm());
        map.put(be.class, new com.netease.nimlib.qchat.d.a.ax());
        map.put(bi.class, new com.netease.nimlib.qchat.d.a.bc());
        map.put(com.netease.nimlib.qchat.d.c.ap.class, new ai());
        map.put(com.netease.nimlib.qchat.d.c.x_2.class, new s());
        map.put(bv.class, new bp());
        // 以下四种包共用同一个处理器实例
        com.netease.nimlib.qchat.d.a.cf sharedHandler = new com.netease.nimlib.qchat.d.a.cf();
        map.put(cz.class, sharedHandler);
        map.put(com.netease.nimlib.qchat.d.c.cy.class, sharedHandler);
        map.put(cv.class, sharedHandler);
        map.put(com.netease.nimlib.qchat.d.c.cw.class, sharedHandler);
        map.put(cx.class, new ce());
        map.put(de.class, new ck());
        map.put(com.netease.nimlib.qchat.d.c.bh.class, new ba());
        map.put(com.netease.nimlib.qchat.d.c.q_2.class, new com.netease.nimlib.qchat.d.a.o_2());
        map.put(com.netease.nimlib.qchat.d.c.bo.class, new com.netease.nimlib.qchat.d.a.bi());
        map.put(com.netease.nimlib.qchat.d.c.av.class, new com.netease.nimlib.qchat.d.a.ao());
        map.put(au.class, new com.netease.nimlib.qchat.d.a.an());
        map.put(ar.class, new com.netease.nimlib.qchat.d.a.ak());
        map.put(ef.class, new df());
        map.put(com.netease.nimlib.qchat.d.c.ba.class, new com.netease.nimlib.qchat.d.a.at());
        map.put(az.class, new com.netease.nimlib.qchat.d.a.as());
        map.put(dx.class, new com.netease.nimlib.qchat.d.a.cz());
        // This key is qchat.d.c.f, not the biz.e.e.f packet imported above and mapped to null.
        map.put(com.netease.nimlib.qchat.d.c.f.class, new com.netease.nimlib.qchat.d.a.d_2());
        map.put(com.netease.nimlib.qchat.d.c.al.class, new com.netease.nimlib.qchat.d.a.ae());
        map.put(dv.class, new com.netease.nimlib.qchat.d.a.cx());
        // e and c resolve through the imports to the qchat.d.c packet e and the qchat.d.a handler
        // c.
        map.put(e.class, new c());
        map.put(com.netease.nimlib.qchat.d.c.bp.class, new bj());
        map.put(eg.class, new com.netease.nimlib.qchat.d.a.de());
        map.put(com.netease.nimlib.qchat.d.c.cu.class, new com.netease.nimlib.qchat.d.a.cd());
        // The packet qchat.d.c.g maps to the handler qchat.d.a.e, while the short name e used
        // earlier is the packet; the two packages reuse letter names in crossed roles.
        map.put(com.netease.nimlib.qchat.d.c.g.class, new com.netease.nimlib.qchat.d.a.e());
        map.put(com.netease.nimlib.qchat.d.c.aq.class, new aj());
        map.put(com.netease.nimlib.qchat.d.c.l_2.class, new j_2());
        // The key is the packet class qchat.d.c.d_2, not this registry class of the same simple
        // name.
        map.put(com.netease.nimlib.qchat.d.c.d_2.class, new com.netease.nimlib.qchat.d.a.b_2());
        map.put(dt.class, new com.netease.nimlib.qchat.d.a.cv());
        map.put(com.netease.nimlib.qchat.d.c.aj.class, new com.netease.nimlib.qchat.d.a.ac());
        map.put(com.netease.nimlib.qchat.d.c.c.class, new com.netease.nimlib.qchat.d.a.a_2());
        map.put(dr.class, new ct());
        map.put(com.netease.nimlib.qchat.d.c.ai.class, new com.netease.nimlib.qchat.d.a.ab());
        map.put(ay.class, new com.netease.nimlib.qchat.d.a.ar());
        map.put(com.netease.nimlib.qchat.d.c.h.class, new com.netease.nimlib.qchat.d.a.f());
        map.put(com.netease.nimlib.qchat.d.c.bl.class, new bf());
        map.put(com.netease.nimlib.qchat.d.c.bk.class, new com.netease.nimlib.qchat.d.a.be());
        map.put(com.netease.nimlib.qchat.d.c.bj.class, new com.netease.nimlib.qchat.d.a.bd());
        map.put(com.netease.nimlib.qchat.d.c.m.class, new k_2());
        map.put(com.netease.nimlib.qchat.d.c.dd.class, new cj());
        map.put(com.netease.nimlib.qchat.d.c.df.class, new cl());
        map.put(com.netease.nimlib.qchat.d.c.v_2.class, new com.netease.nimlib.qchat.d.a.p_2());
        map.put(ca.class, new com.netease.nimlib.qchat.d.a.bs());
        map.put(com.netease.nimlib.qchat.d.c.bb.class, new com.netease.nimlib.qchat.d.a.au());
        map.put(com.netease.nimlib.qchat.d.c.j_2.class, new com.netease.nimlib.qchat.d.a.h());
        map.put(com.netease.nimlib.qchat.d.c.bt.class, new com.netease.nimlib.qchat.d.a.bn());
        map.put(com.netease.nimlib.qchat.d.c.cj.class, new bz());
        map.put(com.netease.nimlib.qchat.d.c.bg.class, new com.netease.nimlib.qchat.d.a.az());
        map.put(com.netease.nimlib.qchat.d.c.bf.class, new com.netease.nimlib.qchat.d.a.ay());
        map.put(com.netease.nimlib.qchat.d.c.ck.class, new com.netease.nimlib.qchat.d.a.ca());
        map.put(com.netease.nimlib.qchat.d.c.cl.class, new cb());
        map.put(dj.class, new cp());
        map.put(ci.class, new com.netease.nimlib.qchat.d.a.by());
        map.put(com.netease.nimlib.qchat.d.c.k_2.class, new com.netease.nimlib.qchat.d.a.i_2());
        map.put(com.netease.nimlib.qchat.d.c.ch_2.class, new bx());
        map.put(com.netease.nimlib.qchat.d.c.ce.class, new com.netease.nimlib.qchat.d.a.bv());
        map.put(dk.class, new cq());
        map.put(com.netease.nimlib.qchat.d.c.cm.class, new com.netease.nimlib.qchat.d.a.cc());
        map.put(dh.class, new cn_2());
        map.put(com.netease.nimlib.qchat.d.c.dc.class, new com.netease.nimlib.qchat.d.a.ci());
        // This is the last single-handler entry before the shared group: packet i_2 of qchat.d.c
        // maps to handler g of qchat.d.a, a different class from the push g key at the top.
        map.put(com.netease.nimlib.qchat.d.c.i_2.class, new com.netease.nimlib.qchat.d.a.g());
        // 以下各包共用同一个处理器实例
        com.netease.nimlib.qchat.d.a.dh commonHandler = new com.netease.nimlib.qchat.d.a.dh();
        map.put(com.netease.nimlib.qchat.d.c.s.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.cb.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.bz.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.co.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.a_2.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.cp.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.b_2.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.t_2.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.cg.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.ct.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.cs.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.u.class, commonHandler);
        map.put(do_.class, commonHandler);
        map.put(dn.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.cn_2.class, commonHandler);
        map.put(ec.class, commonHandler);
        map.put(ei.class, commonHandler);
        map.put(cr.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.cq.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.r_2.class, commonHandler);
        map.put(dq.class, commonHandler);
        map.put(dp.class, commonHandler);
        map.put(com.netease.nimlib.qchat.d.c.bx.class, commonHandler);
        map.put(eb.class, commonHandler);
        // ea and dl close the table with null handlers, like h and f near the top, and are passed
        // to registration the same way.
        map.put(ea.class, null);
        map.put(dl.class, null);
        // This key comes from the nested package qchat.d.c.a, the only key taken from there.
        map.put(com.netease.nimlib.qchat.d.c.a.a_2.class, new co());
        // Nothing here keeps a reference to the returned map, so each call hands the caller a
        // fresh table.
        return map;
    }

    /**
     * a() rebuilds the table with b() and registers each entry once; because HashMap iteration
     * order is unspecified, the insertion order above is not the registration order.
     */
    @Override
    public void a() {
        for (Map.Entry<Class<? extends com.netease.nimlib.biz.e.a_2>, com.netease.nimlib.biz.c.a_2> entry : b().entrySet()) {
            // This calls the inherited two-argument a, passing null handlers through unchanged.
            a(entry.getKey(), entry.getValue());
        }
    }
}
