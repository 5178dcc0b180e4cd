/*
 * Lists the states of the lucky-draw execute screen, from loading and errors through draw
 * eligibility to win, address and no-win outcomes.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

enum class LuckyDrawInitStatus {
    Init,                    //初始化中
    Empty,
    End,                     //已结束
    Error,
    Unavailable,
    NotStart,                //抽奖未开始
    WinConfirmed,
    WinNeedSetAddress,       //需要设置收货地址
    WinCanSetAddress,
    WinCanceled,
    NoWin,                   //未中奖
    CanDraw,                 //达到抽奖条件
    DrawDisable,             //未达到抽奖条件
    ExecuteNotWinDisable,
}
